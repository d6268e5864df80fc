/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.ralvitec.assistivetouch.placeholder;

public class Placeholder
{
}
