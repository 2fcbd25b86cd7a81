/*
 * Carries the details read from an identity card and a bank card, all held as plain strings. Each
 * field has a matching getter and setter, with no validation or conversion. Dates such as birth,
 * startDate and endDate stay strings, so parsing them into date types, or checking that they are
 * present, is left to the code that reads them. Every field stays null until its setter is called.
 */
package com.calvivik.m.proposal_v2.dao.response;

public class ResponseProposalCardInfo {

    private String name;
    private String sex;
    private String nationality;
    private String birth;
    private String address;
    /**
     * num and cardNum are separate fields, and nothing here links them, so each must be set on its
     * own.
     */
    private String num;
    private String issue;
    private String startDate;
    private String endDate;
    /**
     * size is kept as a string, so any numeric use requires parsing by the caller.
     */
    private String size;
    /**
     * The image fields idFront, idObverse and bankCardFront are strings as well; this class fixes
     * no format for their content.
     */
    private String idFront;
    private String idObverse;
    private String cardNum;
    private String bankCardFront;

    public String getAddress() {
        return address;
    }

    public String getBankCardFront() {
        return bankCardFront;
    }

    public String getBirth() {
        return birth;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIdFront() {
        return idFront;
    }

    public String getIdObverse() {
        return idObverse;
    }

    public String getIssue() {
        return issue;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNum() {
        return num;
    }

    public String getSex() {
        return sex;
    }

    public String getSize() {
        return size;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankCardFront(String bankCardFront) {
        this.bankCardFront = bankCardFront;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIdFront(String idFront) {
        this.idFront = idFront;
    }

    public void setIdObverse(String idObverse) {
        this.idObverse = idObverse;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
