package com.dramerex.data.orchard.response;

import java.io.Serializable;

/**
 * Honor shown in an orchard header; no field of it is read yet.
 */
public class OrchardHonorDtoBean implements Serializable {
}
