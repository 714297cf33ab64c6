/*
 * Holds the page size that both list fragments send and compare against.
 */
package com.melriza.lib_bus_qus.classPage;

public interface Bus_Par {
    //每页请求的条数
    int pagerows = 7;
}
