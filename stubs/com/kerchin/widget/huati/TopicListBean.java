// Stand-in for the local module com.kerchin.widget (no registry serves it): one topic of the square's
// topic grid (Gson bean, fields named as the JSON keys of the square data's topic_list): its id, title
// and picture (icon).
package com.kerchin.widget.huati;

public class TopicListBean {

    private String topic_id;
    private String title;
    private String icon;

    public String getTopic_id() {
        return topic_id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
