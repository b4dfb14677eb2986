/*
 * Declares an empty public class that has no fields, methods or constructors of its own.
 */
package com.solvedor.route;

public class HHHHH {


}
