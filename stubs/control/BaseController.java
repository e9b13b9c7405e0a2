// Stand-in for the exchange SDK's base ad controller under a readable rename (CallbackWrapper kind 16): whether an
// ad load request is in progress.
package control;

public class BaseController {
    public boolean isAdLoadingRequestInProgress;
}
