package com.ixvaza.ixvaza;

/**
 * One row of the dashboard list: a stored member number.
 */
public class SampleData {
    private String movieName;

    public SampleData(String movieName) {
        this.movieName = movieName;
    }

    public String getMovieName() {
        return movieName;
    }
}
