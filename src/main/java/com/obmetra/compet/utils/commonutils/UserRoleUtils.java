package com.obmetra.compet.utils.commonutils;

/**
 * The user roles that a profile can choose: student ("1", also the default), teacher ("7") and
 * employee ("8"), with the names and input hints that go with them.
 */
public class UserRoleUtils {

    public static final String ROLE_STUDENT = "1";
    public static final String ROLE_TEACHER = "7";
    public static final String ROLE_EMPLOYEE = "8";

    /** The role id without blanks; no role yet counts as student. */
    public static String normalizeRoleId(String roleId) {
        if (roleId == null || roleId.trim().isEmpty()) {
            return ROLE_STUDENT;
        }
        return roleId.trim();
    }

    public static boolean isTeacher(String roleId) {
        return ROLE_TEACHER.equals(normalizeRoleId(roleId));
    }

    public static boolean isEmployee(String roleId) {
        return ROLE_EMPLOYEE.equals(normalizeRoleId(roleId));
    }

    public static String getRoleName(String roleId) {
        if (isTeacher(roleId)) {
            return "教师";
        }
        if (isEmployee(roleId)) {
            return "职场人士";
        }
        return ROLE_STUDENT.equals(normalizeRoleId(roleId)) ? "学生" : "未设置";
    }

    public static String getSchoolHint(String roleId) {
        if (isTeacher(roleId)) {
            return "请选择执教学校";
        }
        return isEmployee(roleId) ? "请输入企业名称" : "请选择学校";
    }

    public static String getMajorHint(String roleId) {
        return isTeacher(roleId) ? "请选择执教专业" : "请选择专业";
    }
}
