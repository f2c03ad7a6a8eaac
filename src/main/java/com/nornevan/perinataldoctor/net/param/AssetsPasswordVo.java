/*
 * Wraps the single asset password sent as the body of the password verify, set and reset calls.
 */
package com.nornevan.perinataldoctor.net.param;

public class AssetsPasswordVo {


    /**
     * 资产密码
     */
    private String assetsPassword;

    public AssetsPasswordVo(String assetsPassword) {
        this.assetsPassword = assetsPassword;
    }

    public String getAssetsPassword() {
        return assetsPassword;
    }

    public void setAssetsPassword(String assetsPassword) {
        this.assetsPassword = assetsPassword;
    }
}
