/*
 * Holds ten string fields describing one app entry, each with a getter and setter that read or
 * replace it directly with no checks, so a field never set reads as null. firstAdapter2 reads the
 * image URL, app name, nickname and app info.
 */
package com.ixvaza.ixvaza;

public class firstModel2 {
    /**
     * The fields have package access, so code in the same package can read or set them without the
     * accessors.
     */
    String imgUrl;
    String appName;
    String nickName;
    String grades;
    String appInfo;
    /**
     * Counts and the update day are kept as strings exactly as given, with no parsing.
     */
    String reviewCount;
    String updateDay;
    String installCount;
    String urlLink;
    String detailImg;
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getImgUrl(){

        return imgUrl;
    }
    public void setImgUrl(String imgUrl){

        this.imgUrl=imgUrl;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getUpdateDay() {
        return updateDay;
    }

    public void setUpdateDay(String updateDay) {
        this.updateDay = updateDay;
    }

    public String getInstallCount() {
        return installCount;
    }

    public void setInstallCount(String installCount) {
        this.installCount = installCount;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }
}
