/*
 * Mutable holder for one contact row's four text columns. Every column stays null until its setter
 * runs, and the adapter shows the columns in this same order.
 */
package com.syneren.model;

/**
 * One row of table bandaram: its first four columns, in table order.
 */
public class ContactItem {
    /**
     * The home-screen tests read this column as the contact's name.
     */
    private String firstColumn;
    private String secondColumn;
    private String thirdColumn;
    private String fourthColumn;

    public String getFirstColumn() {
        return firstColumn;
    }

    public void setFirstColumn(String firstColumn) {
        this.firstColumn = firstColumn;
    }

    public String getSecondColumn() {
        return secondColumn;
    }

    public void setSecondColumn(String secondColumn) {
        this.secondColumn = secondColumn;
    }

    public String getThirdColumn() {
        return thirdColumn;
    }

    public void setThirdColumn(String thirdColumn) {
        this.thirdColumn = thirdColumn;
    }

    public String getFourthColumn() {
        return fourthColumn;
    }

    public void setFourthColumn(String fourthColumn) {
        this.fourthColumn = fourthColumn;
    }
}
