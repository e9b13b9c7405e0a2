package app.sheet;

/** Stand-in for the R8-renamed owner of a bottom sheet dialog; SheetShowListener only checks it is not null. */
public interface SheetOwner {}
