/*
 * Carries a base64 image string plus an encrypted text string and renders both as a two-field
 * JSON-style string. The setter for the text stores AESUtil's encryption of its argument, not the
 * argument, so callers pass plain text and the getter returns ciphertext. The nested
 * EncryptContent class holds report fields and renders them the same way with its own toString.
 */
package com.nornevan.perinataldoctor.net.param;

import com.nornevan.perinataldoctor.utils.crypt.AESUtil;

import java.io.Serializable;

public class FetalReportParam implements Serializable {
    /**
     * {"base64Img":"","encryptContent":""}
     */

    private String base64Img;
    /**
     * Once setEncryptContent returns, this field holds the ciphertext from AESUtil.Encrypt rather
     * than the text that was passed in.
     */
    private String encryptContent;

    public String getBase64Img() {
        return base64Img;
    }

    public void setBase64Img(String base64Img) {
        this.base64Img = base64Img;
    }

    public String getEncryptContent() {
        return encryptContent;
    }

    public void setEncryptContent(String encryptContent) {
        // contains is called on the argument, so a null argument throws NullPointerException
        // before any encryption.
        if (encryptContent.contains("\\n")) {
            this.encryptContent = encryptContent.replaceAll("\\n", "");
        }
        // This final assignment runs on every call and encrypts the parameter with a fixed key
        // literal; changing the literal changes every ciphertext this class produces.
        this.encryptContent = AESUtil.Encrypt(encryptContent, "PLACEHOLDER_KEY_");
    }

    @Override
    public String toString() {
        // Reads the ciphertext through the getter and inserts values unescaped; a null base64Img
        // appears as {"base64Img":"null",...}.
        return "{" +
                "\"base64Img\":\"" + base64Img + "\"" +
                ",\"encryptContent\":\"" + getEncryptContent() + "\"" +
                "}";
    }

    /**
     * 加密内容
     */
    public static class EncryptContent {

        private String patientId;//患者ID
        private String name;//姓名
        private String terminalUserId;//终端用户ID
        private String interpretContent;//诊断内容

        private String  doctorName;//医生名称
        private String  imgShaHash;//检查结果图的SHA hash值
        
        /**
         * toString writes this as a bare number, unlike the quoted string fields.
         */
        private long  createTime;//诊断时间
        private String  doctorId;//医生Id
        
        private String  checkDoctorName;//审核医生名称
        /**
         * Also written by toString unquoted, e.g. ,"checkTime":0 when unset.
         */
        private long  checkTime;//审核时间
        private String  doctorAdviceId;//医嘱ID
        private String serialNumbers;


        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTerminalUserId() {
            return terminalUserId;
        }

        public void setTerminalUserId(String terminalUserId) {
            this.terminalUserId = terminalUserId;
        }

        public String getInterpretContent() {
            return interpretContent;
        }

        public void setInterpretContent(String interpretContent) {
            this.interpretContent = interpretContent;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getImgShaHash() {
            return imgShaHash;
        }

        public void setImgShaHash(String imgShaHash) {
            this.imgShaHash = imgShaHash;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getCheckDoctorName() {
            return checkDoctorName;
        }

        public void setCheckDoctorName(String checkDoctorName) {
            this.checkDoctorName = checkDoctorName;
        }

        public long getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(long checkTime) {
            this.checkTime = checkTime;
        }

        public String getDoctorAdviceId() {
            return doctorAdviceId;
        }

        public void setDoctorAdviceId(String doctorAdviceId) {
            this.doctorAdviceId = doctorAdviceId;
        }

        public String getSerialNumbers() {
            return serialNumbers;
        }

        public void setSerialNumbers(String serialNumbers) {
            this.serialNumbers = serialNumbers;
        }

        @Override
        public String toString() {
            // Writes the twelve fields in fixed order, quoting strings and leaving the two long
            // times bare; a null patientId yields "patientId":"null".
            return "{" +
                    "\"patientId\":\"" + patientId + "\"" +
                    ",\"name\":\"" + name + "\"" +
                    ",\"terminalUserId\":\"" + terminalUserId + "\"" +
                    ",\"interpretContent\":\"" + interpretContent + "\"" +
                    ",\"doctorName\":\"" + doctorName + "\"" +
                    ",\"imgShaHash\":\"" + imgShaHash + "\"" +
                    ",\"createTime\":" + createTime +
                    ",\"doctorId\":\"" + doctorId + "\"" +
                    ",\"checkDoctorName\":\"" + checkDoctorName + "\"" +
                    ",\"checkTime\":" + checkTime +
                    ",\"doctorAdviceId\":\"" + doctorAdviceId + "\"" +
                    ",\"serialNumbers\":\"" + serialNumbers + "\"" +
                    "}";
        }
    }
}
