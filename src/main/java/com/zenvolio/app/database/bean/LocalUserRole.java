/*
 * Holds one own role's content string under its role id, with plain getters, setters and two
 * constructors.
 */
package com.zenvolio.app.database.bean;

/**
 * One own role, as JSON.
 */
public class LocalUserRole {
    /**
     * Boxed and nullable, the only id here; nothing checks that it matches any id inside the
     * content string.
     */
    private Long roleId;
    private String userRoleJson;

    public LocalUserRole() {
    }

    public LocalUserRole(Long roleId, String userRoleJson) {
        this.roleId = roleId;
        this.userRoleJson = userRoleJson;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getUserRoleJson() {
        return userRoleJson;
    }

    public void setUserRoleJson(String userRoleJson) {
        this.userRoleJson = userRoleJson;
    }
}
