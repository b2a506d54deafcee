package com.sellerex.id;

/**
 * The account storage handed to SupercellIdManager, which keeps it and hands it back.
 */
public class SupercellIdAccountStorage {
}
