/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.melriza.lib_business.classpage;

public class WorkInfoSubmit {
}
