// Stands in for the missing ExKsoap2 class com.easywsdl.exksoap2.mtom.BinaryObject (an MTOM attachment; the tree only
// tests for the type).
package com.easywsdl.exksoap2.mtom;

public class BinaryObject {
}
