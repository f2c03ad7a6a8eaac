package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * Image captcha returned by the server, read by VerifyCodeHelper. The typed answer is sent back
 * with captchaKey when asking for the SMS code.
 */
public class VerifyCodeBean implements Serializable {

    private String captchaKey;
    /** The picture as Base64, optionally with a "data:image/...;base64," prefix. */
    private String image;

    public String getCaptchaKey() {
        return captchaKey;
    }

    public String getImage() {
        return image;
    }
}
