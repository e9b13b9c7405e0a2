package app.di

/** The billing-segment DI module handed to AppComponent. */
class SegmentApi
