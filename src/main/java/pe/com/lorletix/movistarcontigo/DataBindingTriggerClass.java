/*
 * Empty class with no fields or methods, so it holds nothing and offers nothing to call.
 */
package pe.com.lorletix.movistarcontigo;

public class DataBindingTriggerClass {
}
