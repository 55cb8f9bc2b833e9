/*
 * Login result that pairs a token with the user's profile, which nests a list of card records.
 * Only the profile object, the user name and the face can be set, so the name and avatar can be
 * edited in place while every other field stays as loaded. Every nested class implements
 * Serializable, so the whole tree can be written with Java serialization as long as the list
 * implementations are serializable too.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    private String token;
    private UserModelBean userModel;

    public String getToken() {
        return token;
    }

    public UserModelBean getUserModel() {
        return userModel;
    }

    /**
     * Swaps in a whole new profile while keeping the existing token.
     */
    public void setUserModel(UserModelBean userModel) {
        this.userModel = userModel;
    }

    /**
     * Profile of one user. Numeric-looking values such as the credit score and the study totals
     * are held as strings, so callers parse them.
     */
    public static class UserModelBean implements Serializable {
        private String userId;
        private String userName;
        private String face;
        private String mail;
        private String phone;
        private String creditScore;
        private List<CardModels> cardModels;
        private String openId;
        private String studyToday;
        private String studyAll;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * With setFace below, this is one of only two profile setters, letting the name and avatar
         * change without reloading the profile.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getMail() {
            return mail;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreditScore() {
            return creditScore;
        }

        public String getOpenId() {
            return openId;
        }

        public String getStudyToday() {
            return studyToday;
        }

        public String getStudyAll() {
            return studyAll;
        }

        public List<CardModels> getCardModels() {
            // Returns the held list itself, not a copy, so changes made through it affect this
            // profile.
            return cardModels;
        }
    }

    /**
     * Expiry data for one card: both the expiry flag and the end time are strings, compared as
     * text unless a caller parses them.
     */
    public static class CardModels implements Serializable {
        private String isExpire;
        private String endTime;

        public String getEndTime() {
            return endTime;
        }

        public String getIsExpire() {
            return isExpire;
        }
    }
}
