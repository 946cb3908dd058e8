/*
 * Stand-in for agraham's Threading library, written for this project (not the real library): Start runs a sub on a
 * new thread and raises (event)_ended(success, error) on the main thread.
 */
package anywheresoftware.b4a.agraham.threading;

import anywheresoftware.b4a.BA;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Threading {
	private BA ba;
	private String eventName;
	private String name = "";
	private Thread thread;
	private volatile boolean running;

	public void Initialise(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getRunning() {
		return running;
	}

	public boolean Start(Object target, final String sub, final Object[] args) {
		running = true;
		thread = new Thread(new Runnable() {
			public void run() {
				boolean success = true;
				String error = "";
				try {
					ba.raiseEvent2(null, true, sub, true, args);
				} catch (Throwable t) {
					success = false;
					error = t.toString();
				}
				running = false;
				final Object[] ended = { success, error };
				BA.handler.post(new Runnable() {
					public void run() {
						ba.raiseEvent2(null, true, eventName + "_ended", false, ended);
					}
				});
			}
		}, name);
		thread.start();
		return true;
	}

	public void RunOnGuiThread(final String sub, final Object[] args) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent2(null, true, sub, false, args);
			}
		});
	}

	public void Interrupt() {
		if (thread != null)
			thread.interrupt();
	}

	public static class SemaphoreWrapper {
		private Semaphore semaphore;

		/** Locked: the first WaitFor waits for an Unlock. */
		public void Initialize(boolean locked) {
			semaphore = new Semaphore(locked ? 0 : 1);
		}

		public boolean WaitFor(int timeout) throws InterruptedException {
			return semaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS);
		}

		public void Unlock() {
			semaphore.release();
		}
	}
}
