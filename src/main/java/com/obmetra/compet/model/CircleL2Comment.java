package com.obmetra.compet.model;

public class CircleL2Comment {
}
