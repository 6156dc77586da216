package com.obmetra.compet.model;

import java.util.List;

public class Compet_Clas {
    private String name;
    private List<Class2Bean> class2;

    public String getName() {
        return name;
    }

    public List<Class2Bean> getClass2() {
        return class2;
    }

    public static class Class2Bean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
