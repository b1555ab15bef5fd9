/*
 * Runnable that records a SplashController's animation as finished, then has it check whether the
 * splash can be removed.
 */
package unnamed;

final class CompletionTask implements Runnable
  {
  final SplashController host;
  
  CompletionTask (SplashController h)
    {
    host = h;
    }
  
  @Override
  public final void
    run()
      {
      host.animationDone = true;
      host.checkReady();
      }
    
  }
