/*
 * Declares an empty package-private class that has no fields or methods.
 */
package pe.com.lorletix.movistarcontigo.autentication;

class rootvalidateTest {
}
