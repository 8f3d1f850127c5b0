/*
 * Holds one forum topic as strings filled through setters. Only setType, ID, post_date,
 * post_thumbnailimage and post__title have getters, so the other fields can be written but never
 * read back from outside the class.
 */
package com.evradex.model;

public class Getforumtopic {
    /**
     * post_title and post__title are separate fields: setPost_title writes the first, which has no
     * getter, while getPost__title reads only the second.
     */
    private String setType, ID, post_title, post_content, guid, post_name, post_date, authorname,
            post_thumbnailimage, post__title, post_authr;

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getPost_thumbnailimage() {
        return post_thumbnailimage;
    }

    public void setPost_thumbnailimage(String post_thumbnailimage) {
        this.post_thumbnailimage = post_thumbnailimage;
    }

    public String getPost__title() {
        return post__title;
    }

    public void setPost__title(String post__title) {
        this.post__title = post__title;
    }

    public void setPost_authr(String post_authr) {
        this.post_authr = post_authr;
    }
}
