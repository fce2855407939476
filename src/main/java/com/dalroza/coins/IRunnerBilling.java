/*
 * Abstract class with no members, usable only as a subclass base.
 */
package com.dalroza.coins;

public abstract class IRunnerBilling {
}
