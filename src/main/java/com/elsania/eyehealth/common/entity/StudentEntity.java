/*
 * Wraps the screened student's details in a nested class whose fields have getters only, so they
 * are filled by parsing.
 */
package com.elsania.eyehealth.common.entity;

public class StudentEntity {

    /**
     * The student being screened.
     */
    public static class ScreeningStudentLocalEntity {
        /**
         * Card number, school, grade and class are text; sex and age are boxed, so missing values
         * read as null.
         */
        private String cardNo;
        private String studentName;
        private String schoolName;
        private String gradeName;
        private String className;
        // 1 = male
        private Integer sex;
        private Integer age;

        public String getCardNo() {
            return cardNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public Integer getSex() {
            return sex;
        }

        public Integer getAge() {
            return age;
        }
    }
}
