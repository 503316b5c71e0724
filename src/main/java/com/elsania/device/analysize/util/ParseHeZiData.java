/*
 * Turns raw text from several refraction devices into eye-result objects. Each public method
 * compiles one of the regex constants, scans the input string, copies the captured text into
 * OrEyes (right) and OlEyes (left) objects, and puts them in maps keyed by reading index on an
 * EyeResultEntity or EyeResultBean; several also store a value from ParseNidekData.getSe and a PD
 * string. No state is shared between calls: the patterns are compiled per call and everything else
 * is local, so the methods are independent and can be called in any order. Every method returns
 * null for empty input; the loop-based parsers return empty maps when nothing matches, while the
 * single-match parsers return null.
 */
package com.elsania.device.analysize.util;

import android.text.TextUtils;

import com.elsania.common.util.LogUtils;
import com.elsania.device.analysize.entity.EyeResultBean;
import com.elsania.device.analysize.entity.EyeResultEntity;
import com.elsania.device.analysize.entity.OlEyes;
import com.elsania.device.analysize.entity.OrEyes;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseHeZiData {
    /**
     * nidek正则
     */
    public static final String Reg_Nidek_AR1_ARK1 = "\\x01DRM\\x02[^\\x04]*\\x04";

    /**
     * Fixed-width capture: after "OR" it takes 6, 6 and 3 characters as groups 1–3, so any padding
     * spaces stay in the values, then it skips to \x17 and an optional newline.
     */
    public static final String Reg_Nidek_AR1_ARK1_OR = "OR(.{6})(.{6})(.{3})[^\\x17]*\\x17\\n?";

    /**
     * Same layout as the OR pattern, applied to the left-eye records that start with "OL".
     */
    public static final String Reg_Nidek_AR1_ARK1_OL = "OL(.{6})(.{6})(.{3})[^\\x17]*\\x17\\n?";

    /**
     * Group 1 is the 2–3 digits after "PD", which must be followed by exactly four literal '?'
     * characters.
     */
    public static final String Reg_Nidek_AR1_ARK1_PD = "PD(\\d{2,3})(\\?{4})";

    /**
     * 分类瞳孔距离正则
     */
    public static String Reg_FLO_FR710_FKR710 = "(#!<)(REFR)(\\d{2})(\\d{2}.\\d)(\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})([+|-]{2})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})(#!>)(#!<)(REFL)(\\d{2})(\\d{2}.\\d)(\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})([+|-]{2})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})(#!>)";

    /**
     * 分ary正则
     */
    public static String Reg_FLO_FR710_FKR710_3 = "(#!<)(REFR)(\\d{2})(\\d{2}.\\d)(\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})([+|-]{2})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})(#!>)";

    /**
     * 分类瞳距正则
     * model:fr8900
     * fkr 8900
     */
    public static String Reg_FLO_FR8900_FKR8900 = "<REF,[^>]+?(R|L),S=((\\+|\\-)\\d{2}.\\d{2}),C=((\\+|\\-)\\d{2}.\\d{2}),A=(\\d{1,3})[^>]+?(R|L),S=((\\+|\\-)\\d{2}.\\d{2}),C=((\\+|\\-)\\d{2}.\\d{2}),A=(\\d{1,3})[^>]*?,PD=(\\d{2,3})[\\s\\S]+?";
    /**
     * Single-eye form: group 1 is R or L, groups 2 and 4 are the signed values (3 and 5 hold only
     * their signs), and group 6 is the A digits. It has no PD group and is used when the full
     * pattern fails.
     */
    public static String Reg_FLO_FR8900_TEST = "<REF,[^>]+?(R|L),S=((\\+|\\-)\\d{2}.\\d{2}),C=((\\+|\\-)\\d{2}.\\d{2}),A=(\\d{1,3}).*>";

    /**
     * topcon
     */
    public static final String Reg_Topcon_KM800_RM800 = "@S40\\n(.*\\n)+?(OAR\\s(.{6})(.{6})(.{3})\\n)(.*\\n)*?(OAL\\s(.{6})(.{6})(.{3})\\n)(.*\\n)*\\x04";

    /**
     * 新源正则
     */
    public static final String Reg_XinYuan_FA6500 = "(R|L):[\\n|\\s]S\\s*=\\s*(-*\\d+\\.\\d+)[\\n|\\s]C\\s*=\\s*(-*\\d+\\.\\d+)[\\n|\\s]A\\s*=\\s*(\\d+)";

    /**
     * Group 1 is the eye code 1 or 2, and group 2 is the d.d field. Groups 3, 5 and 7 are three
     * signed values, with 4, 6 and 8 holding only their signs, and group 9 is three digits.
     * Because '.' stops at line ends and .* is greedy, each match runs to the last "FE" on its
     * line.
     */
    public static final String Reg_Sw_SW800 = "SW\\d{18}\\d{1}(1|2)\\d+(\\d{1}.\\d{1})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3}).*FE";
    public static final String Reg_Sw_SW800_NEW = "SW\\d{18}\\d{1}(1|2)\\d+(\\d{1}.\\d{1})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3})(\\d{2})[\\s\\S]+?FE";

    /**
     * 天乐
     */
    public static final String Reg_Tianle_Jialepu_B = "S\\s+No=\\d+ \\w (B) ES-R-R\\s+([^\\s]+)\\s+([^\\s]+)\\s+([^\\s]+)([^E]*)ES-R-L\\s+([^\\s]+)\\s+([^\\s]+)\\s+([^\\s]+)([^E]*)E|S\\s+No=\\d+ \\w (R) ES-R-R\\s+([^\\s]+)\\s+([^\\s]+)\\s+([^\\s]+)([^E]*)E|S\\s+No=\\d+ \\w (L) ES-R-L\\s+([^\\s]+)\\s+([^\\s]+)\\s+([^\\s]+)([^E]*)E";


    /**
     * Two alternatives: the R branch fills groups 1–4 and the L branch fills groups 5–8. The
     * groups of the branch that did not match are null.
     */
    public static String Reg_Tomey_RC800 = "\\[POWER_(R)\\],A,([^,]*),([^,]*),([^,]*),|\\[POWER_(L)\\],A,([^,]*),([^,]*),([^,]*),";


    /**
     * 静工
     */
    public static final String Reg_JingGong_WAM5500 = "SU 2,.+;SS 2;([^;]+);R ([^,]+),([^,]+),([^;]+);RP .+(,.+)?;RV .+;RS .+;RI .+;MC .+;SE;\\n" +
            "|SU 2,.+;SS 2;([^;]+);R ([^,]+),([^,]+),([^;]+);RV .+;RS .+;RI .+;MC .+;SE;\\n";

    /**
     * 解析nidek
     */
    public static EyeResultEntity parseNidek(String testColorlensData) {
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }

        EyeResultEntity eyeResultEntity = new EyeResultEntity();
        // Only the first DRM block is examined; without one, the method returns null below.
        Matcher eyesDataMatcher = Pattern.compile(Reg_Nidek_AR1_ARK1).matcher(testColorlensData);
        try {
            int olnum;
            if (eyesDataMatcher.find()) {
                String strEyesData = eyesDataMatcher.group(0);
                Pattern olPattern = Pattern.compile(Reg_Nidek_AR1_ARK1_OL);
                Pattern orPattern = Pattern.compile(Reg_Nidek_AR1_ARK1_OR);
                // TreeMap with String keys orders "0", "1" and "2" before "OAL"/"OAR", because
                // digits sort before letters.
                Map<String, OrEyes> orEyesMap = new TreeMap<>();
                Map<String, OlEyes> olEyesMap = new TreeMap<>();

                {
                    Matcher olMatcher = olPattern.matcher(strEyesData);
                    // The first OL match is stored under "OAL" and later ones under "0", "1" and
                    // "2". find() runs before the counter test, so at most four entries are kept.
                    // After the loop, olnum equals the number kept minus one; for example, three
                    // matches give OAL, "0", "1" and olnum 2.
                    olnum = -1;
                    while (olMatcher.find() && olnum <= 2) {
                        OlEyes olEyes = new OlEyes();
                        olEyes.setOl_s(olMatcher.group(1));
                        olEyes.setOl_c(olMatcher.group(2));
                        olEyes.setOl_a(olMatcher.group(3));
                        if (olnum == -1) {
                            olEyesMap.put("OAL", olEyes);
                        } else {
                            olEyesMap.put(String.valueOf(olnum), olEyes);
                        }
                        olnum++;
                    }
                    //根据数据条数,将第0条与最后一条数据位置互换
                    if (olnum == 2) {
                        OlEyes tempOa = olEyesMap.get("0");
                        olEyesMap.put("0", olEyesMap.get("1"));
                        olEyesMap.put("1", tempOa);
                    } else if (olnum == 3) {
                        OlEyes tempOa = olEyesMap.get("0");
                        olEyesMap.put("0", olEyesMap.get("2"));
                        olEyesMap.put("2", tempOa);
                    }
                }

                {
                    Matcher orMatcher = orPattern.matcher(strEyesData);
                    // The same counter is reset so that the right-eye count starts fresh; the OAR
                    // and numbering rules match the left-eye block above.
                    olnum = -1;
                    while (orMatcher.find() && olnum <= 2) {
                        OrEyes orEyes = new OrEyes();
                        orEyes.setOr_s(orMatcher.group(1));
                        orEyes.setOr_c(orMatcher.group(2));
                        orEyes.setOr_a(orMatcher.group(3));
                        if (olnum == -1) {
                            orEyesMap.put("OAR", orEyes);
                        } else {
                            orEyesMap.put(String.valueOf(olnum), orEyes);
                        }
                        olnum++;
                    }

                    //根据数据条数,将第0条与最后一条数据位置互换
                    if (olnum == 2) {
                        OrEyes tempOr = orEyesMap.get("0");
                        orEyesMap.put("0", orEyesMap.get("1"));
                        orEyesMap.put("1", tempOr);
                    } else if (olnum == 3) {
                        OrEyes tempOr = orEyesMap.get("0");
                        orEyesMap.put("0", orEyesMap.get("2"));
                        orEyesMap.put("2", tempOr);
                    }
                }

                eyeResultEntity.setOlEyesMap(olEyesMap);
                eyeResultEntity.setOrEyesMap(orEyesMap);

                // Only the first matched record (OAL/OAR) feeds getSe, and the c value is passed
                // before the s value.
                OlEyes olEyes = olEyesMap.get("OAL");
                if (null != olEyes) {
                    eyeResultEntity.setOlEar(String.valueOf(ParseNidekData.getSe(olEyes.getOl_c(), olEyes.getOl_s())));

                }

                OrEyes orEyes = orEyesMap.get("OAR");
                if (null != orEyes) {
                    eyeResultEntity.setOrEar(String.valueOf(ParseNidekData.getSe(orEyes.getOr_c(), orEyes.getOr_s())));
                }

                // The PD search runs over the whole input, not just the DRM block, and falls back
                // to the string "0" when no PD field is found.
                Matcher pdMatcher = Pattern.compile(Reg_Nidek_AR1_ARK1_PD).matcher(testColorlensData);
                if (pdMatcher.find()) {
                    eyeResultEntity.setPd(pdMatcher.group(1));
                } else {
                    eyeResultEntity.setPd("0");
                }
            } else {
                return null;
            }

        } catch (Exception e) {
            // Any runtime exception while matching or computing the SE values yields null instead
            // of a partially filled entity.
            e.printStackTrace();
            return null;
        }

        return eyeResultEntity;

    }

    /**
     * Scans every record in the input. Eye code "1" fills the right map and "2" fills the left
     * map, each under keys "0", "1", …. Values are stored exactly as captured, without reformat.
     */
    public static EyeResultEntity parseSw(String testColorlensData) {

        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }
        EyeResultEntity eyeResultEntity = new EyeResultEntity();

        Pattern swPattern = Pattern.compile(Reg_Sw_SW800);
        Matcher swMatcher = swPattern.matcher(testColorlensData);

        // The <= 3 tests allow keys "0" to "3" per eye. A fifth reading for either eye breaks the
        // whole loop, so any later readings for the other eye are dropped too.
        int orPos = 0;
        int olPos = 0;
        Map<String, OrEyes> orEyesMap = new TreeMap<>();
        Map<String, OlEyes> olEyesMap = new TreeMap<>();
        try {
            while (swMatcher.find()) {
                String oa = swMatcher.group(1);
                if (TextUtils.equals(oa, "1")) {
                    if (orPos <= 3) {
                        OrEyes orEyes = new OrEyes();
                        // Groups 5, 7 and 9 are read; the first signed value (group 3) and the d.d
                        // field (group 2) are not stored.
                        orEyes.setOr_s(swMatcher.group(5));
                        orEyes.setOr_c(swMatcher.group(7));
                        orEyes.setOr_a(swMatcher.group(9));
                        orEyesMap.put(String.valueOf(orPos), orEyes);
                        orPos++;
                    } else {
                        break;
                    }
                } else if (TextUtils.equals(oa, "2")) {
                    if (olPos <= 3) {
                        OlEyes olEyes = new OlEyes();
                        olEyes.setOl_s(swMatcher.group(5));
                        olEyes.setOl_c(swMatcher.group(7));
                        olEyes.setOl_a(swMatcher.group(9));
                        olEyesMap.put(String.valueOf(olPos), olEyes);
                        olPos++;
                    } else {
                        break;
                    }
                }
            }

            // When nothing matches, the entity is still returned, with two empty maps.
            eyeResultEntity.setOlEyesMap(olEyesMap);
            eyeResultEntity.setOrEyesMap(orEyesMap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return eyeResultEntity;


    }


    @Deprecated
    public static EyeResultEntity parseTopcon(String testColorlensData) {
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }

        EyeResultEntity eyeResultEntity = new EyeResultEntity();

        Pattern swPattern = Pattern.compile(Reg_Topcon_KM800_RM800);
        Matcher swMatcher = swPattern.matcher(testColorlensData);

        int orPos = 0;
        int olPos = 0;
        Map<String, OrEyes> orEyesMap = new TreeMap<>();
        Map<String, OlEyes> olEyesMap = new TreeMap<>();
        try {
            // A match is only found when an OAR line appears before an OAL line; a block with only
            // one eye is not matched and adds no reading for that eye.
            while (swMatcher.find()) {
                if (orPos < 3) {
                    OrEyes orEyes = new OrEyes();
                    orEyes.setOr_s(reformat(swMatcher.group(3)));
                    orEyes.setOr_c(reformat(swMatcher.group(4)));
                    orEyes.setOr_a(reformat(swMatcher.group(5)));
                    orEyesMap.put(String.valueOf(orPos), orEyes);
                    orPos++;
                }

                if (olPos < 3) {
                    OlEyes olEyes = new OlEyes();
                    olEyes.setOl_s(reformat(swMatcher.group(8)));
                    olEyes.setOl_c(reformat(swMatcher.group(9)));
                    olEyes.setOl_a(reformat(swMatcher.group(10)));
                    olEyesMap.put(String.valueOf(olPos), olEyes);
                    olPos++;
                }
            }

            eyeResultEntity.setOlEyesMap(olEyesMap);
            eyeResultEntity.setOrEyesMap(orEyesMap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return eyeResultEntity;

    }

    /**
     * Removes all whitespace, parses the rest as a float only to test it, and returns "0" for any
     * zero value; otherwise it returns the stripped text unchanged. For example, " -00.00" gives
     * "0" and "+01.25" stays "+01.25", keeping its sign and leading zero. Empty or non-numeric
     * text throws NumberFormatException and null throws NullPointerException; every caller wraps
     * the call in a try that returns null.
     */
    private static String reformat(String str) {
        String s = str.replaceAll("\\s+", "");
        float f = Float.parseFloat(s);
        if (f == 0) {
            return "0";
        }
        return s;
    }

    /**
     * 天乐
     * 匹配B(双眼)、R(右眼)、L(左眼)三种格式的数据
     */
    public static EyeResultBean parseTianle(String testColorlensData) {
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }
        // Integer-keyed maps; only key 0 is ever used, so at most one reading per eye comes out of
        // this method.
        Map<Integer, OrEyes> mapR = new HashMap<>();
        Map<Integer, OlEyes> mapL = new HashMap<>();
        EyeResultBean eyeResultBean = new EyeResultBean();
        OrEyes rightEyes = new OrEyes();
        OlEyes leftEyes = new OlEyes();
        // l and r stay null for an eye that is absent from the record, and the ternaries below
        // then store null rather than the text "null".
        BigDecimal l = null;
        BigDecimal r = null;


        Pattern swPattern = Pattern.compile(Reg_Tianle_Jialepu_B);
        Matcher swMatcher = swPattern.matcher(testColorlensData);
        try {
            // Only the first record that matches any of the three alternatives is used.
            if (swMatcher.find()) {
                String bOea = swMatcher.group(1);
                String rightEyeExamine = null;
                String leftEyeExamine = null;
                // groupCount() is fixed by the pattern at 19, so both checks always pass. Group 10
                // or group 15 is null unless its alternative matched, and that is what selects the
                // branch below. Exactly one alternative matches, so exactly one branch runs.
                if (swMatcher.groupCount() >= 10) {
                    rightEyeExamine = swMatcher.group(10);
                }

                if (swMatcher.groupCount() >= 15) {
                    leftEyeExamine = swMatcher.group(15);
                }


                if (TextUtils.equals(bOea, "B")) {
                    String rightS = reformat(swMatcher.group(2));
                    String rightC = reformat(swMatcher.group(3));

                    rightEyes.setOr_s(reformat(swMatcher.group(2)));
                    rightEyes.setOr_c(reformat(swMatcher.group(3)));
                    rightEyes.setOr_a(reformat(swMatcher.group(4)));
                    // Group 5 is everything up to the next 'E' after the A value. It must parse in
                    // reformat, or the exception makes the whole method return null; in the B case
                    // it is then overwritten by group 9.
                    eyeResultBean.setPd(reformat(swMatcher.group(5)));
                    mapR.put(0, rightEyes);

                    String leftS = reformat(swMatcher.group(6));
                    String leftC = reformat(swMatcher.group(7));

                    leftEyes.setOl_s(reformat(swMatcher.group(6)));
                    leftEyes.setOl_c(reformat(swMatcher.group(7)));
                    leftEyes.setOl_a(reformat(swMatcher.group(8)));
                    eyeResultBean.setPd(reformat(swMatcher.group(9)));
                    mapL.put(0, leftEyes);

                    // As elsewhere, getSe takes the c value first and the s value second.
                    l = ParseNidekData.getSe(leftC, leftS);
                    r = ParseNidekData.getSe(rightC, rightS);
                } else if (TextUtils.equals(rightEyeExamine, "R")) {

                    String rightS = reformat(swMatcher.group(11));
                    String rightC = reformat(swMatcher.group(12));

                    rightEyes.setOr_s(reformat(swMatcher.group(11)));
                    rightEyes.setOr_c(reformat(swMatcher.group(12)));
                    rightEyes.setOr_a(reformat(swMatcher.group(13)));
                    eyeResultBean.setPd(reformat(swMatcher.group(14)));
                    mapR.put(0, rightEyes);

                    r = ParseNidekData.getSe(rightC, rightS);
                } else if (TextUtils.equals(leftEyeExamine, "L")) {

                    String leftS = reformat(swMatcher.group(16));
                    String leftC = reformat(swMatcher.group(17));

                    leftEyes.setOl_s(reformat(swMatcher.group(16)));
                    leftEyes.setOl_c(reformat(swMatcher.group(17)));
                    leftEyes.setOl_a(reformat(swMatcher.group(18)));
                    eyeResultBean.setPd(reformat(swMatcher.group(19)));
                    mapL.put(0, leftEyes);

                    l = ParseNidekData.getSe(leftC, leftS);

                }

                eyeResultBean.setOlEal(l == null ? null : String.valueOf(l));
                eyeResultBean.setOrEar(r == null ? null : String.valueOf(r));
                eyeResultBean.setOlEyesMap(mapL);
                eyeResultBean.setOrEyesMap(mapR);
            } else {
                // The log line includes the full raw input.
                LogUtils.d("天乐匹配不上，result:" + testColorlensData);
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return eyeResultBean;
    }

    //解析试戴镜片数据,左右眼的数据都存入OrEyes
    public static OrEyes parseTianleTestEye(String testColorlensData) {
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }

        // One OrEyes holds whichever eye matched, so the result does not say whether it came from
        // the R, L or B record. For B, only the first (right) block is read.
        OrEyes eye = new OrEyes();

        Pattern swPattern = Pattern.compile(Reg_Tianle_Jialepu_B);
        Matcher swMatcher = swPattern.matcher(testColorlensData);
        try {
            if (swMatcher.find()) {
                String bOea = swMatcher.group(1);
                String rightEyeExamine = null;
                String leftEyeExamine = null;
                if (swMatcher.groupCount() >= 10) {
                    rightEyeExamine = swMatcher.group(10);
                }

                if (swMatcher.groupCount() >= 15) {
                    leftEyeExamine = swMatcher.group(15);
                }

                // Unlike parseTianle, the trailing groups (5, 9, 14, 19) are not read, so
                // non-numeric trailing text does not cause null here.
                if (TextUtils.equals(bOea, "B")) {
                    eye.setOr_s(reformat(swMatcher.group(2)));
                    eye.setOr_c(reformat(swMatcher.group(3)));
                    eye.setOr_a(reformat(swMatcher.group(4)));
                } else if (TextUtils.equals(rightEyeExamine, "R")) {

                    eye.setOr_s(reformat(swMatcher.group(11)));
                    eye.setOr_c(reformat(swMatcher.group(12)));
                    eye.setOr_a(reformat(swMatcher.group(13)));
                } else if (TextUtils.equals(leftEyeExamine, "L")) {

                    eye.setOr_s(reformat(swMatcher.group(16)));
                    eye.setOr_c(reformat(swMatcher.group(17)));
                    eye.setOr_a(reformat(swMatcher.group(18)));
                }
            } else {
                LogUtils.d("天乐匹配不上，result:" + testColorlensData);
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return eye;
    }

    /**
     * 新源FA6500
     */
    public static EyeResultEntity parseXinyuan(String testColorlensData) {
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }
        EyeResultEntity eyeResultEntity = new EyeResultEntity();

        // Group 1 is R or L, and groups 2–4 are the S, C and A numbers. The separators accept
        // whitespace or a literal '|'. The number groups allow leading minus signs but not '+',
        // and values are stored as captured, without reformat.
        Pattern orolPattern = Pattern.compile(Reg_XinYuan_FA6500);
        Matcher orolMatcher = orolPattern.matcher(testColorlensData);

        int orPos = 0;
        int olPos = 0;
        Map<String, OrEyes> orEyesMap = new TreeMap<>();
        Map<String, OlEyes> olEyesMap = new TreeMap<>();
        try {
            while (orolMatcher.find()) {
                String oa = orolMatcher.group(1);
                if (TextUtils.equals(oa, "R")) {
                    // Same cap as parseSw: keys "0" to "3", and a fifth reading for either eye
                    // ends the whole scan.
                    if (orPos <= 3) {
                        OrEyes orEyes = new OrEyes();
                        orEyes.setOr_s(orolMatcher.group(2));
                        orEyes.setOr_c(orolMatcher.group(3));
                        orEyes.setOr_a(orolMatcher.group(4));
                        orEyesMap.put(String.valueOf(orPos), orEyes);
                        orPos++;
                    } else {
                        break;
                    }
                } else if (TextUtils.equals(oa, "L")) {
                    if (olPos <= 3) {
                        OlEyes olEyes = new OlEyes();
                        olEyes.setOl_s(orolMatcher.group(2));
                        olEyes.setOl_c(orolMatcher.group(3));
                        olEyes.setOl_a(orolMatcher.group(4));
                        olEyesMap.put(String.valueOf(olPos), olEyes);
                        olPos++;
                    } else {
                        break;
                    }
                }
            }

            eyeResultEntity.setOlEyesMap(olEyesMap);
            eyeResultEntity.setOrEyesMap(orEyesMap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return eyeResultEntity;
    }

    /**
     *TOMEY RC-800
     * */
    public static EyeResultEntity parseTomeyrc(String str) {
        if (TextUtils.isEmpty(str))return null;
        EyeResultEntity entity = new EyeResultEntity();

        Pattern compile = Pattern.compile(Reg_Tomey_RC800);
        Matcher matcher = compile.matcher(str);

        // At most three readings per eye (keys "0" to "2"). Unlike parseSw, extra readings are
        // skipped and scanning continues for the other eye.
        int or = 0;
        int ol = 0;
        Map<String,OrEyes> orMap = new TreeMap<>();
        Map<String,OlEyes> olMap = new TreeMap<>();

        try {
            while (matcher.find()){
                //左眼数据在正则的第二个分支中,眼别为第5组
                String oa = matcher.group(1) != null ? matcher.group(1) : matcher.group(5);
                if (TextUtils.equals(oa,"R")){
                    if (or < 3){
                        OrEyes orEyes = new OrEyes();
                        // R readings come from groups 2–4 and L readings from groups 6–8 of their
                        // own alternative; each value goes through reformat, so a blank field
                        // makes the method return null.
                        orEyes.setOr_s(reformat(matcher.group(2)));
                        orEyes.setOr_c(reformat(matcher.group(3)));
                        orEyes.setOr_a(reformat(matcher.group(4)));
                        orMap.put(String.valueOf(or),orEyes);
                        or++;
                    }
                }else if (TextUtils.equals(oa,"L")){
                    if (ol < 3){
                        OlEyes olEyes = new OlEyes();
                        olEyes.setOl_s(reformat(matcher.group(6)));
                        olEyes.setOl_c(reformat(matcher.group(7)));
                        olEyes.setOl_a(reformat(matcher.group(8)));
                        olMap.put(String.valueOf(ol), olEyes);
                        ol++;
                    }
                }
            }
            // When nothing matches, the maps are empty but the entity is still returned.
            entity.setOlEyesMap(olMap);
            entity.setOrEyesMap(orMap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return entity;
    }



    /**
     * 静工
     */
    public static EyeResultEntity parseJinggong(String testColorlensData) {
        // Group 1 (6 for a record without RP) holds the code after "SS 2;". Only "MR" fills the right map and only "ML" the
        // left; any other code is skipped. At most three readings per eye are kept.
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }

        EyeResultEntity eyeResultEntity = new EyeResultEntity();

        // CASE_INSENSITIVE affects only the literal tokens such as "SU", "SS" and "SE". The MR/ML
        // comparison below is case-sensitive, so a lower-case code still matches the pattern but
        // is skipped.
        Pattern swPattern = Pattern.compile(Reg_JingGong_WAM5500, Pattern.CASE_INSENSITIVE);
        Matcher swMatcher = swPattern.matcher(testColorlensData);

        int orPos = 0;
        int olPos = 0;
        Map<String, OrEyes> orEyesMap = new TreeMap<>();
        Map<String, OlEyes> olEyesMap = new TreeMap<>();

        try {
            while (swMatcher.find()) {
                // The value groups follow the code group: with g = 6 they are 7, 8 and 9. The
                // first is the text after "R " up to a comma, the second runs to the next comma,
                // and the third runs to ';'.
                int g = swMatcher.group(1) != null ? 1 : 6;
                String eyes = swMatcher.group(g);
                if (TextUtils.equals(eyes, "MR")) {

                    if (orPos < 3) {
                        OrEyes orEyes = new OrEyes();
                        orEyes.setOr_s(reformat(swMatcher.group(g + 1)));
                        orEyes.setOr_c(reformat(swMatcher.group(g + 2)));
                        orEyes.setOr_a(reformat(swMatcher.group(g + 3)));
                        orEyesMap.put(String.valueOf(orPos), orEyes);
                        orPos++;
                    }


                } else if (TextUtils.equals(eyes, "ML")) {


                    if (olPos < 3) {
                        OlEyes olEyes = new OlEyes();
                        olEyes.setOl_s(reformat(swMatcher.group(g + 1)));
                        olEyes.setOl_c(reformat(swMatcher.group(g + 2)));
                        olEyes.setOl_a(reformat(swMatcher.group(g + 3)));
                        olEyesMap.put(String.valueOf(olPos), olEyes);
                        olPos++;
                    }


                }
            }

            eyeResultEntity.setOlEyesMap(olEyesMap);
            eyeResultEntity.setOrEyesMap(orEyesMap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return eyeResultEntity;

    }

    /**
     * 解析加乐普 8800
     */
    public static EyeResultBean parseJiaLePu8800(String testColorlensData) {
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }
        EyeResultBean eyeResultBean = new EyeResultBean();
        // Splits on every 'E', so a record header "ES-R-R" loses its 'E' and the piece starts
        // "S-R-R". Any other 'E' in the data also splits the text.
        String[] lines = testColorlensData.split("E");

        Map<Integer, OrEyes> mapR = new HashMap<>();
        OrEyes rightEyes = new OrEyes();

        Map<Integer, OlEyes> mapL = new HashMap<>();
        OlEyes leftEyes = new OlEyes();
        // The entry objects go into the maps before the loop, and the setters later change those
        // same objects. A map is attached to the result only once a line for that eye is found.
        mapR.put(0, rightEyes);
        mapL.put(0, leftEyes);

        for (String line : lines) {
            if (line.startsWith("S-R-R")) {


                // Splits on single spaces. Tokens 1–3 are s, c and a, and token 4 is an optional
                // PD, so two spaces in a row shift the fields. There is no try here, so a line
                // with fewer than four tokens throws ArrayIndexOutOfBoundsException to the caller.
                String[] split = line.split(" ");

                rightEyes.setOr_s(split[1]);
                rightEyes.setOr_c(split[2]);
                rightEyes.setOr_a(split[3]);

                eyeResultBean.setOrEar(String.valueOf(ParseNidekData.getSe(rightEyes.getOr_c(), rightEyes.getOr_s())));
                if (split.length >= 5) {
                    // PD is overwritten by each later line that has a fifth token, so the last
                    // such line wins.
                    eyeResultBean.setPd(split[4]);
                }
                eyeResultBean.setOrEyesMap(mapR);

            } else if (line.startsWith("S-R-L")) {

                String[] split = line.split(" ");

                leftEyes.setOl_s(split[1]);
                leftEyes.setOl_c(split[2]);
                leftEyes.setOl_a(split[3]);

                eyeResultBean.setOlEal(String.valueOf(ParseNidekData.getSe(leftEyes.getOl_c(), leftEyes.getOl_s())));

                if (split.length >= 5) {
                    eyeResultBean.setPd(split[4]);
                }
                eyeResultBean.setOlEyesMap(mapL);
            }
        }

        // The bean is returned even when no line matched; it then has no maps or SE values set.
        return eyeResultBean;
    }

    /**
     * 解析fkr710
     */
    public static EyeResultBean parseFkr710(String testColorlensData) {
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }
        // The right block is groups 1–11 and the left block groups 12–22. Groups 8–10 (right) and
        // 19–21 (left) are stored as s, c and a; groups 6 and 17 are skipped. The unescaped '.' in
        // the pattern matches any character.
        Matcher eyesDataMatcher = Pattern.compile(Reg_FLO_FR710_FKR710).matcher(testColorlensData);

        if (eyesDataMatcher.find()) {
            EyeResultBean eyeResultBean = new EyeResultBean();

            Map<Integer, OrEyes> mapR = new HashMap<>();
            OrEyes orEyes = new OrEyes();
            orEyes.setOr_s(eyesDataMatcher.group(8));
            orEyes.setOr_c(eyesDataMatcher.group(9));
            orEyes.setOr_a(eyesDataMatcher.group(10));
            mapR.put(0, orEyes);

            eyeResultBean.setOrEar(String.valueOf(ParseNidekData.getSe(eyesDataMatcher.group(9), eyesDataMatcher.group(8))));
            eyeResultBean.setOrEyesMap(mapR);

            Map<Integer, OlEyes> mapL = new HashMap<>();
            OlEyes olEyes = new OlEyes();
            olEyes.setOl_s(eyesDataMatcher.group(19));
            olEyes.setOl_c(eyesDataMatcher.group(20));
            olEyes.setOl_a(eyesDataMatcher.group(21));
            mapL.put(0, olEyes);

            eyeResultBean.setOlEal(String.valueOf(ParseNidekData.getSe(eyesDataMatcher.group(20), eyesDataMatcher.group(19))));
            eyeResultBean.setOlEyesMap(mapL);

            // PD is the first two characters of group 4 of the right block; for example, "64.5"
            // gives "64".
            eyeResultBean.setPd(Objects.requireNonNull(eyesDataMatcher.group(4)).substring(0, 2));
            return eyeResultBean;
        } else {
            return null;
        }
    }

    /**
     * 解析fkr710
     * 右眼为Ary格式
     */
    public static EyeResultEntity parseFkr710Right(String testColorlensData) {

        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }
        // This pattern has only a right block, containing three s/c/a triplets: groups 8–10, 11–13
        // and 14–16.
        Matcher eyesDataMatcher = Pattern.compile(Reg_FLO_FR710_FKR710_3).matcher(testColorlensData);
        if (eyesDataMatcher.find()) {
            EyeResultEntity eyeResultEntity = new EyeResultEntity();

            Map<String, OrEyes> map = new TreeMap<>();

            float s = 0f;
            float c = 0f;
            float a = 0f;

            OrEyes orEyes = null;
            // The offset i * 3 walks the triplets: i = 1 reads groups 11, 12 and 13. The readings
            // are stored under keys "0" to "2".
            for (int i = 0; i < 3; i++) {
                orEyes = new OrEyes();
                orEyes.setOr_s(eyesDataMatcher.group(8 + (i * 3)));
                orEyes.setOr_c(eyesDataMatcher.group(9 + (i * 3)));
                orEyes.setOr_a(eyesDataMatcher.group(10 + (i * 3)));

                map.put(String.valueOf(i), orEyes);

                // Float.parseFloat accepts a leading '+', so "+01.25" adds 1.25 to the sum.
                s += Float.parseFloat(orEyes.getOr_s());
                c += Float.parseFloat(orEyes.getOr_c());
                a += Float.parseFloat(orEyes.getOr_a());
            }

            //将计算的平均值记录在最后
            orEyes = new OrEyes();
            // The average goes under key "3". For example, s values "+01.00", "+01.25" and
            // "+01.50" sum to 3.75 and become "1.25". The a field is averaged the same way and
            // also formatted with two decimals.
            orEyes.setOr_s(String.format("%.2f", s / 3));
            orEyes.setOr_c(String.format("%.2f", c / 3));
            orEyes.setOr_a(String.format("%.2f", a / 3));
            map.put(String.valueOf(3), orEyes);

            // map.size() - 1 is 3 here, so this fetches the averaged entry, and getSe uses the
            // averaged c and s. Only the right map is set on the entity.
            OrEyes averageEyes = map.get(map.size() - 1 + "");
            eyeResultEntity.setOrEar(String.valueOf(ParseNidekData.getSe(averageEyes.getOr_c(), averageEyes.getOr_s())));
            eyeResultEntity.setOrEyesMap(map);

            return eyeResultEntity;
        } else {
            return null;
        }
    }

    /**
     * fkr8900解析
     */
    public static EyeResultBean parseFkr8900(String testColorlensData) {
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }

        Map<Integer, OrEyes> mapR = new HashMap<>();
        Map<Integer, OlEyes> mapL = new HashMap<>();
        EyeResultBean eyeResultBean = new EyeResultBean();
        OlEyes olEyes = new OlEyes();
        OrEyes orEyes = new OrEyes();

        try {


            //试戴lens赋值
            //fkr8900 data
//            <REF,HGC0,R,S=+00.00,C=-00.00,A=00,L,S=+00.00,C=-00.00,A=00,VD=000,NP=0,WP=0,MD=00,CT=02>
//            <REF,HGFF,R,S=+01.00,C=-00.75,A=180,L,S=+02.25,C=-00.50,A=180,PD=065,RV=00,LV=00,ST=375,MST=0000,NPO=0,WPO=0,NP=0,WP=1,NPG=27,SW=08,V=0> Ver007.54
            Matcher matcher = Pattern.compile(Reg_FLO_FR8900_FKR8900).matcher(testColorlensData);
            // Groups 1 and 7 are the eye letters, 2/4/6 and 8/10/12 the values (3, 5, 9 and 11
            // hold only signs), and 13 the PD digits. For the second sample line: R, "+01.00",
            // "-00.75", "180", then L, "+02.25", "-00.50", "180", and PD "065". The first sample
            // has no ",PD=" and so falls to the single-eye pattern.
            if (matcher.find()) {
                String oa = matcher.group(1);
                String r_s_value = null;
                String r_c_value = null;

                String l_s_value = null;
                String l_c_value = null;
                // The first block fills the right eye only when it is marked R, and the second
                // fills the left only when marked L. Otherwise that eye's map stays empty and its
                // s/c values stay null when passed to getSe.
                if (TextUtils.equals(oa, "R")) {
                    r_s_value = matcher.group(2);
                    r_c_value = matcher.group(4);
                    orEyes.setOr_s(matcher.group(2));
                    orEyes.setOr_c(matcher.group(4));
                    orEyes.setOr_a(matcher.group(6));

                    mapR.put(0, orEyes);
                }

                String oa1 = matcher.group(7);
                if (TextUtils.equals(oa1, "L")) {
                    l_s_value = matcher.group(8);
                    l_c_value = matcher.group(10);
                    olEyes.setOl_s(matcher.group(8));
                    olEyes.setOl_c(matcher.group(10));
                    olEyes.setOl_a(matcher.group(12));

                    mapL.put(0, olEyes);
                }


                eyeResultBean.setPd(matcher.group(13));

                BigDecimal l = ParseNidekData.getSe(l_c_value, l_s_value);
                BigDecimal r = ParseNidekData.getSe(r_c_value, r_s_value);

                eyeResultBean.setOlEal(String.valueOf(l));
                eyeResultBean.setOrEar(String.valueOf(r));
                eyeResultBean.setOlEyesMap(mapL);
                eyeResultBean.setOrEyesMap(mapR);
            } else {
                // The fallback reads just the first eye block and sets no PD. groupCount() is
                // always 6, so oa comes from group 1. For the first sample this gives R with
                // "+00.00", "-00.00" and "00", stored without reformat.
                matcher = Pattern.compile(Reg_FLO_FR8900_TEST).matcher(testColorlensData);
                if (matcher.find()) {

                    String oa = null;
                    if (matcher.groupCount() >= 1) {
                        oa = matcher.group(1);
                    }

                    if (TextUtils.equals(oa, "R")) {
                        String or_s_value = matcher.group(2);
                        String or_c_value = matcher.group(4);
                        orEyes.setOr_s(matcher.group(2));
                        orEyes.setOr_c(matcher.group(4));
                        orEyes.setOr_a(matcher.group(6));

                        mapR.put(0, orEyes);

                        BigDecimal r = ParseNidekData.getSe(or_c_value, or_s_value);
                        eyeResultBean.setOrEar(String.valueOf(r));
                        eyeResultBean.setOrEyesMap(mapR);
                    }

                    if (TextUtils.equals(oa, "L")) {
                        String ol_s_value = matcher.group(2);
                        String ol_c_value = matcher.group(4);
                        olEyes.setOl_s(matcher.group(2));
                        olEyes.setOl_c(matcher.group(4));
                        olEyes.setOl_a(matcher.group(6));

                        mapL.put(0, olEyes);

                        BigDecimal l = ParseNidekData.getSe(ol_c_value, ol_s_value);
                        eyeResultBean.setOlEal(String.valueOf(l));
                        eyeResultBean.setOlEyesMap(mapL);
                    }
                } else {
                    // null only when neither pattern matches.
                    return null;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return eyeResultBean;
    }

    /**
     * Uses only the single-eye pattern and stores the first block in an OrEyes whichever eye it
     * is, passing each value through reformat. For the first sample line, "+00.00", "-00.00" and
     * "00" all become "0".
     */
    public static OrEyes parseFkr8900TestEye(String testColorlensData) {
        if (TextUtils.isEmpty(testColorlensData)) {
            return null;
        }

        OrEyes orEyes = new OrEyes();

        //试戴lens赋值
        //fkr8900 data
//            <REF,HGC0,R,S=+00.00,C=-00.00,A=00,L,S=+00.00,C=-00.00,A=00,VD=000,NP=0,WP=0,MD=00,CT=02>
//            <REF,HGFF,R,S=+01.00,C=-00.75,A=180,L,S=+02.25,C=-00.50,A=180,PD=065,RV=00,LV=00,ST=375,MST=0000,NPO=0,WPO=0,NP=0,WP=1,NPG=27,SW=08,V=0> Ver007.54
        try {


            Matcher matcher = Pattern.compile(Reg_FLO_FR8900_TEST).matcher(testColorlensData);
            if (matcher.find()) {
                String oa = null;
                if (matcher.groupCount() >= 1) {
                    oa = matcher.group(1);
                }
                // Group 1 is required to be R or L by the pattern, so after a match this test
                // always passes.
                if (TextUtils.equals(oa, "R") || TextUtils.equals(oa, "L")) {
                    orEyes.setOr_s(reformat(matcher.group(2)));
                    orEyes.setOr_c(reformat(matcher.group(4)));
                    orEyes.setOr_a(reformat(matcher.group(6)));
                }

            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return orEyes;
    }


}
