// Stand-in for an R8-renamed SDK value that a video view hands its loader when the video is ready (its library is not
// known); nothing of it is called.
package userdata

class UserDataUtils
