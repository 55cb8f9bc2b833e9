/*
 * Carries no data, so receivers can react only to its type.
 */
package com.talteto.common.event;

public class LoginOutEvent {
}
