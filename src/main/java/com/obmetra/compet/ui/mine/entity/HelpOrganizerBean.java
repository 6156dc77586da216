package com.obmetra.compet.ui.mine.entity;

import java.io.Serializable;

public class HelpOrganizerBean implements Serializable {
    private String organizer;

    public String getOrganizer() {
        return organizer;
    }
}
