/*
 * Empty class with no fields or methods; instances carry nothing.
 */
package com.elsania.eyehealth.common.entity;

public class PlanBaseInfo {
}
