/*
 * Holds twenty private fields behind getters and setters, plus one public field, value, that has
 * neither. Every accessor passes values through unchanged. toString prints the twenty private
 * fields but not value. Reference fields start as null and the three ints as 0, because none has
 * an initializer.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

public class SystemInfoBean extends SBean {

    /**
     * String fields such as aboutComp, clause, servicePrivacy and userAgreement are stored as
     * given; nothing here limits their length or checks their format.
     */
    private String aboutComp;
    private String clause;
    private String companyName;
    private String copyRight;
    private String createTime;
    private String driverService;
    /**
     * id, status and sys_type are the only primitive fields; each reads 0 when never set.
     */
    private int id;
    private String invite_share_url_ck;
    private String invite_share_url_sj;
    private String logo;
    private String passengerService;
    private String servicePrivacy;
    private String slogan;
    private String sosTel;
    private int status;
    private String supportTel;
    private int sys_type;
    private String url;
    private String userAgreement;
    private String version;


    /**
     * Public and written directly rather than through a setter; toString leaves it out, so debug
     * output never shows it.
     */
    public String value;

    public String getAboutComp() {
        return aboutComp;
    }

    public void setAboutComp(String aboutComp) {
        this.aboutComp = aboutComp;
    }

    public String getClause() {
        return clause;
    }

    public void setClause(String clause) {
        this.clause = clause;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDriverService() {
        return driverService;
    }

    public void setDriverService(String driverService) {
        this.driverService = driverService;
    }

    /**
     * Returns the primitive id, where 0 means either never set or set to 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvite_share_url_ck() {
        return invite_share_url_ck;
    }

    public void setInvite_share_url_ck(String invite_share_url_ck) {
        this.invite_share_url_ck = invite_share_url_ck;
    }

    public String getInvite_share_url_sj() {
        return invite_share_url_sj;
    }

    public void setInvite_share_url_sj(String invite_share_url_sj) {
        this.invite_share_url_sj = invite_share_url_sj;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPassengerService() {
        return passengerService;
    }

    public void setPassengerService(String passengerService) {
        this.passengerService = passengerService;
    }

    public String getServicePrivacy() {
        return servicePrivacy;
    }

    public void setServicePrivacy(String servicePrivacy) {
        this.servicePrivacy = servicePrivacy;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getSosTel() {
        return sosTel;
    }

    /**
     * sosTel and supportTel are plain strings; no format or digit check is done when they are set.
     */
    public void setSosTel(String sosTel) {
        this.sosTel = sosTel;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No range check is made, so any int passed in is kept as status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getSupportTel() {
        return supportTel;
    }

    public void setSupportTel(String supportTel) {
        this.supportTel = supportTel;
    }

    public int getSys_type() {
        return sys_type;
    }

    /**
     * sys_type is stored as a plain int with no check; the setter accepts any value, negative ones
     * included.
     */
    public void setSys_type(int sys_type) {
        this.sys_type = sys_type;
    }

    /**
     * Returns url as stored; no encoding or validation happens here.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Concatenates the twenty private fields in declaration order with string values quoted; nulls
     * appear as the text null.
     */
    @Override
    public String toString() {
        return "SystemInfoBean{" +
                "aboutComp='" + aboutComp + '\'' +
                ", clause='" + clause + '\'' +
                ", companyName='" + companyName + '\'' +
                ", copyRight='" + copyRight + '\'' +
                ", createTime='" + createTime + '\'' +
                ", driverService='" + driverService + '\'' +
                ", id=" + id +
                ", invite_share_url_ck='" + invite_share_url_ck + '\'' +
                ", invite_share_url_sj='" + invite_share_url_sj + '\'' +
                ", logo='" + logo + '\'' +
                ", passengerService='" + passengerService + '\'' +
                ", servicePrivacy='" + servicePrivacy + '\'' +
                ", slogan='" + slogan + '\'' +
                ", sosTel='" + sosTel + '\'' +
                ", status=" + status +
                ", supportTel='" + supportTel + '\'' +
                ", sys_type=" + sys_type +
                ", url='" + url + '\'' +
                ", userAgreement='" + userAgreement + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
