package com.sellerex.id;

/**
 * The delegate handed to SupercellIdManager, which keeps it and hands it back.
 */
public class SupercellIdDelegate {
}
