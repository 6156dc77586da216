/*
 * Field-free class, so instances differ only by type and carry no state.
 */
package com.obmetra.compet.ui.exam.event;

public class ExamThemeChangedEvent {
}
