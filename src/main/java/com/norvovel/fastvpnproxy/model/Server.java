/*
 * Plain holder for one server entry: a country label, a flag image URL, and the ovpn text, user
 * name and password that MainActivity passes in that order to VpnTunnel.connect. All fields start
 * null and are set only through the setters.
 */
package com.norvovel.fastvpnproxy.model;

public class Server {
    private String country, flagUrl, ovpn, ovpnUserName, ovpnUserPassword;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public String getOvpn() {
        return ovpn;
    }

    public void setOvpn(String ovpn) {
        this.ovpn = ovpn;
    }

    public String getOvpnUserName() {
        return ovpnUserName;
    }

    public void setOvpnUserName(String ovpnUserName) {
        this.ovpnUserName = ovpnUserName;
    }

    public String getOvpnUserPassword() {
        return ovpnUserPassword;
    }

    public void setOvpnUserPassword(String ovpnUserPassword) {
        this.ovpnUserPassword = ovpnUserPassword;
    }
}
