package unnamed;

import java.util.ArrayList;

/**
 * Pairs a task with a list of waiters.
 */
public final class PendingTask
  {
  public final Runnable task;
  public ArrayList waiters;
  
  public
    PendingTask (Runnable r)
      {
      task = r;
      waiters = new ArrayList();
      }
    
  }
