package com.ixvaza.ixvaza;

/**
 * One row of the dashboard list: a stored member number.
 */
public class SampleData {
    private String memberNumber;

    public SampleData(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getMemberNumber() {
        return memberNumber;
    }
}
