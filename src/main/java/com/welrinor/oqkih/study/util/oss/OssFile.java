package com.welrinor.oqkih.study.util.oss;

/**
 * One video of the OSS bucket: the name shown in the list and the address it plays from.
 */
public class OssFile {
    private String showTitle;
    private String sourceUrl;

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
