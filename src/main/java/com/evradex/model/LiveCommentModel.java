/*
 * Holds one live comment whose title, comment, HTML, date and tweet id are set once in the
 * constructor and only read back through getters, so changing a value needs a new instance.
 */
package com.evradex.model;

public class LiveCommentModel {
    private String title, comment, html, date, tweet_id;

    public LiveCommentModel(String title, String comment, String html, String date, String tweet_id) {
        this.title = title;
        this.comment = comment;
        this.html = html;
        this.date = date;
        this.tweet_id = tweet_id;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getHtml() {
        return html;
    }

    public String getDate() {
        return date;
    }

    public String getTweet_id() {
        return tweet_id;
    }
}
