package services;

/** Stand-in for a renamed ad-SDK interface that ParserAdapter implements; no caller shows a member of it. */
public interface XrayService {
}
