/*
 * Starts the real window on the main thread while a helper thread waits for its Display. It then
 * posts a task that prints the shell title and each button's text, and presses the last button
 * found, which ends the program.
 */
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

// テスト用：画面を起動し、表示されたらボタンの名前を書き出してから「終　了」を押す
public class WindowProbe {
	public static void main(String[] args) {
		Thread ui = Thread.currentThread();
		Runnable probe = () -> {
			Shell shell = Display.getCurrent().getShells()[0];
			System.out.println(shell.getText());
			Button quit = null;
			for (Control c : shell.getChildren()) {
				if (c instanceof Button) {
					System.out.println(((Button) c).getText());
					quit = (Button) c;
				}
			}
			System.out.flush();
			quit.notifyListeners(SWT.Selection, new Event());
		};
		new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(200);
					// findDisplay gives no display until the window thread has created one, so the
					// call throws and the loop retries every 200 ms.
					Display.findDisplay(ui).asyncExec(probe);
					return;
				} catch (InterruptedException e) {
					return;
				} catch (RuntimeException e) {
					// Display の作成中
				}
			}
		}).start();
		Dat_Dxf_2013.main(args);
	}
}
