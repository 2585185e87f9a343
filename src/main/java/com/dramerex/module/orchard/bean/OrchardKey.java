package com.dramerex.module.orchard.bean;

/**
 * Key of an orchard detail entry; no field of it is read yet.
 */
public class OrchardKey {
}
