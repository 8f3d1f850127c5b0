package com.evradex.CommonClasses;

public class GlobalClass {
}
