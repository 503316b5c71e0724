/*
 * Carries the login reply's nested user with id, username and team id; there are no setters, so
 * the values are set by parsing, not by callers.
 */
package com.elsania.eyehealth.common.entity;

/**
 * Login reply; kept in DataCenter as the logged-in user's data.
 */
public class LoginResponse {
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        private Long id;
        private String username;
        private Long teamId;

        public Long getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public Long getTeamId() {
            return teamId;
        }
    }
}
