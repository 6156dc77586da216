package com.obmetra.compet.model;

public class Hot_Search_Active {
}
