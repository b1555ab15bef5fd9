package unnamed;

import java.util.ArrayList;

/**
 * Pairs a task with the times of the touches that may run it.
 */
public final class PendingTask
  {
  public final Runnable task;
  public ArrayList<Long> touchTimes;
  
  public
    PendingTask (Runnable r)
      {
      task = r;
      touchTimes = new ArrayList<Long>();
      }
    
  }
