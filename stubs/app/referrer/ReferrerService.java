package app.referrer;

/** Stand-in for the Play Install Referrer AIDL interface (IGetInstallReferrerService); no members are called. */
public interface ReferrerService {}
