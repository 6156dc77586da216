/*
 * Carries no data; only its type distinguishes it from other objects.
 */
package com.obmetra.compet.ui.exam.event;

public class ExamResultThemeChangedEvent {
}
