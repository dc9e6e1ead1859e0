/*
 * Shows an SWT window where the user picks a #dat file, chooses fill, material-number removal
 * ranges and drawing sizes, and then runs the generation steps. Picking a file derives the output
 * names and calls FileRead at once. Pressing create copies the form into static fields and then
 * runs Ylevel, Dxf_Proud and Coor_Elem in that order. Static fields keep these settings after the
 * event ends, as Coor_Elem relies on when it reads filecsv. The constructor runs the event loop
 * itself, so it returns only after the shell is disposed.
 */
import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class Dat_Dxf_2013 extends SelectionAdapter {

	private Display display;
	private Text[] field = new Text[20];
	private Button[] button = new Button[20];
	private Label[] label = new Label[20];
	/**
	 * These are set together when a file is picked: filem is the full path, pathn its folder with
	 * a trailing separator, filename the DXF path and filecsv the node-element CSV in that folder.
	 */
	static String pathn, filem, filename, filecsv;
	private Button rbun1;
	private Button rbun2;
	private Button rbun3;
	private Button rbun4;
	private Group fillGroup, otherGroup;
	/**
	 * nuri is 0 when fill is chosen and 1 when it is not; ryol is reset to 0 on each create.
	 */
	static int nuri, ryol;
	
	
	/**
	 * Holds up to three removal ranges of material numbers, with row r holding the lower and upper
	 * bound; sakzs tells how many rows are in use.
	 */
	static int[][] sakz = new int[3][2];
	static int sakzs;
	static Color red;

	static float hanr, syur, naga, okis, kabi, msiz, syba, dibi;

	public static void main(String[] args) {
		new Dat_Dxf_2013();
	}

	

	Dat_Dxf_2013() {
		int k;
		int hstart = 10;
		int hy0 = 25, hy1 = 5, hy2 = 20;
		int[] he = new int[40];
		// Row positions step by hy0 + hy1 = 30 pixels from 10, so he[1] is 40, he[3] is 100 and
		// he[5] is 160.
		for (k = 0; k < 40; k++) {
			if (k == 0) {
				he[k] = hstart;
			} else {
				he[k] = he[k - 1] + hy0 + hy1;
			}
		}
		display = new Display();
		Shell shell = new Shell(display);
		shell.setText("#datから節点,要素をDXFで描画");
		red = new Color(display, 255, 0, 0);

		
		button[0] = new Button(shell, SWT.PUSH);
		button[0].setText("#datファイル選択");
		button[0].setBounds(10, he[0] - 5, 120, hy0);
		button[0].addSelectionListener(this);

		field[0] = new Text(shell, SWT.MULTI | SWT.WRAP | SWT.BORDER);
		field[0].setTextLimit(200);
		field[0].setBounds(20, he[1] - 5, 505, 60);

		
		fillGroup = new Group(shell, SWT.NONE);
		fillGroup.setText("要素の塗りつぶし");
		fillGroup.setBounds(20, he[3] - 5, 160, 45);
		rbun1 = new Button(fillGroup, SWT.RADIO);
		rbun1.setText("つぶす");
		rbun1.setBounds(15, 15, 55, hy0);
		rbun1.setParent(fillGroup);
		rbun2 = new Button(fillGroup, SWT.RADIO);
		rbun2.setText("しない");
		rbun2.setBounds(90, 15, 55, hy0);
		rbun2.setSelection(true);
		rbun2.setParent(fillGroup);
		rbun1.addSelectionListener(this);
		rbun2.addSelectionListener(this);

		

		

		// k spaces the three removal-range rows and the size fields 25 pixels apart; the buttons
		// sit four steps below he[5].
		k = 25;
		label[6] = new Label(shell, SWT.NONE);
		label[6].setText("画層B00000番台の有無(つぶす：有)");
		label[6].setForeground(red);
		label[6].setBounds(190, he[3] + 15, 240, hy2);

		label[7] = new Label(shell, SWT.WRAP);
		label[7].setText("(例：FLIPGENの材料タイプ番号：4,5,6,7,8を除く場合の番号など)");
		label[7].setForeground(red);
		label[7].setBounds(40, he[5] + 5 + k * 3, 200, 45);

		label[1] = new Label(shell, SWT.NONE);
		label[1].setText("削除材料番号");
		label[1].setBounds(30, he[4] + 15, 75, hy2);

		label[2] = new Label(shell, SWT.NONE);
		label[2].setText("～");
		label[2].setBounds(110, he[5] + 5, 10, hy2);

		label[3] = new Label(shell, SWT.NONE);
		label[3].setText("～");
		label[3].setBounds(110, he[5] + 5 + k, 10, hy2);

		label[4] = new Label(shell, SWT.NONE);
		label[4].setText("～");
		label[4].setBounds(110, he[5] + 5 + k * 2, 10, hy2);

		field[1] = new Text(shell, SWT.RIGHT | SWT.BORDER);
		field[1].setBounds(50, he[5] + 5, 50, hy2);
		field[1].setParent(shell);

		field[2] = new Text(shell, SWT.RIGHT | SWT.BORDER);
		field[2].setBounds(130, he[5] + 5, 50, hy2);
		field[2].setParent(shell);

		field[3] = new Text(shell, SWT.RIGHT | SWT.BORDER);
		field[3].setBounds(50, he[5] + 5 + k, 50, hy2);
		field[3].setParent(shell);

		field[4] = new Text(shell, SWT.RIGHT | SWT.BORDER);
		field[4].setBounds(130, he[5] + 5 + k, 50, hy2);
		field[4].setParent(shell);

		field[5] = new Text(shell, SWT.RIGHT | SWT.BORDER);
		field[5].setBounds(50, he[5] + 5 + k * 2, 50, hy2);
		field[5].setParent(shell);

		field[6] = new Text(shell, SWT.RIGHT | SWT.BORDER);
		field[6].setBounds(130, he[5] + 5 + k * 2, 50, hy2);
		field[6].setParent(shell);

		label[10] = new Label(shell, SWT.RIGHT);
		label[10].setText("シュリンク間隔(m)");
		label[10].setBounds(200, he[5] + 5 + k * 0, 270, hy2);

		field[8] = new Text(shell, SWT.RIGHT | SWT.BORDER);
		field[8].setText("0.2");
		field[8].setBounds(475, he[5] + 5 + k * 0, 50, hy2);
		field[8].setParent(shell);

		label[11] = new Label(shell, SWT.RIGHT);
		label[11].setText("構成順序方向矢印の長さ(m)");
		label[11].setBounds(200, he[5] + 5 + k * 1, 270, hy2);

		field[9] = new Text(shell, SWT.RIGHT | SWT.BORDER);
		field[9].setText("0.5");
		field[9].setBounds(475, he[5] + 5 + k * 1, 50, hy2);
		field[9].setParent(shell);

		label[12] = new Label(shell, SWT.RIGHT);
		label[12].setText("始点▽の大きさ(m)");
		label[12].setBounds(200, he[5] + 5 + k * 2, 270, hy2);

		field[10] = new Text(shell, SWT.RIGHT | SWT.BORDER);
		field[10].setText("0.2");
		field[10].setBounds(475, he[5] + 5 + k * 2, 50, hy2);
		field[10].setParent(shell);

		button[1] = new Button(shell, SWT.PUSH);
		button[1].setText("作　成");
		button[1].setBounds(300, he[5] + 5 + k * 4, 80, hy0);
		button[1].addSelectionListener(this);

		button[2] = new Button(shell, SWT.PUSH);
		button[2].setText("終　了");
		button[2].setBounds(430, he[5] + 5 + k * 4, 80, hy0);
		button[2].addSelectionListener(this);

		shell.setBounds(0, 0, 550, 335);// ShellのSize設定
		shell.open();

		// Dispatches events until the shell is closed, sleeping whenever the queue is empty.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();// 処理を待ち待機させる
			}
		}
	}

	public void widgetSelected(SelectionEvent e) {
		int msu;

		if (e.getSource() == button[0]) {
			Shell shell2 = new Shell(display);
			FileDialog dialog = new FileDialog(shell2, SWT.OPEN);
			filem = dialog.open();
			// dialog cancelled
			if (filem == null) {
				shell2.dispose();
				return;
			}
			pathn = dialog.getFilterPath() + File.separator;
			field[0].setText(filem);
			msu = filem.length();
			// Drops the last four characters, the extension, so model.dat becomes
			// model-dat-j2013.dxf; the name needs at least four characters.
			filename = filem.substring(0, msu - 4) + "-dat-j2013.dxf";
			filecsv = pathn + "coor_elem.csv";
			shell2.dispose();

			// The file is parsed right away, so its data is ready before create is pressed.
			FileRead fileRead = new FileRead();
			fileRead.main();
		}
		if (e.getSource() == button[1]) {
			// #datファイル未選択
			if (filename == null) {
				return;
			}
			if (rbun1.getSelection() == true) {
				nuri = 0;
			}
			if (rbun2.getSelection() == true) {
				nuri = 1;
			}

			ryol=0;
			

			// Each bound is parsed as a float and truncated toward zero, so 4.9 becomes 4; empty
			// or non-numeric text gives 0.
			try {
				sakz[0][0] = (int) Float.parseFloat(field[1].getText());
			} catch (java.lang.NumberFormatException error) {
				sakz[0][0] = 0;
			}

			try {
				sakz[0][1] = (int) Float.parseFloat(field[2].getText());
			} catch (java.lang.NumberFormatException error) {
				sakz[0][1] = 0;
			}

			try {
				sakz[1][0] = (int) Float.parseFloat(field[3].getText());
			} catch (java.lang.NumberFormatException error) {
				sakz[1][0] = 0;
			}

			try {
				sakz[1][1] = (int) Float.parseFloat(field[4].getText());
			} catch (java.lang.NumberFormatException error) {
				sakz[1][1] = 0;
			}

			try {
				sakz[2][0] = (int) Float.parseFloat(field[5].getText());
			} catch (java.lang.NumberFormatException error) {
				sakz[2][0] = 0;
			}

			try {
				sakz[2][1] = (int) Float.parseFloat(field[6].getText());
			} catch (java.lang.NumberFormatException error) {
				sakz[2][1] = 0;
			}


			// Each size field falls back to 0 when its text is not a number.
			try {
				syur = Float.parseFloat(field[8].getText());
			} catch (java.lang.NumberFormatException error) {
				syur = 0f;
			}

			try {
				naga = Float.parseFloat(field[9].getText());
			} catch (java.lang.NumberFormatException error) {
				naga = 0f;
			}

			try {
				okis = Float.parseFloat(field[10].getText());
			} catch (java.lang.NumberFormatException error) {
				okis = 0f;
			}
			syba = 1f;
			// sakzs is the number of the last row whose upper bound is nonzero, not a count of
			// filled rows. Bounds in row 3 alone still give 3, and an upper bound of 0 leaves that
			// row out.
			sakzs=0;
			if (sakz[0][1] != 0) {
				sakzs = 1;
			}
			if (sakz[1][1] != 0) {
				sakzs = 2;
			}
			if (sakz[2][1] != 0) {
				sakzs = 3;
			}


			// Order matters: all three steps run after the settings above are stored, and
			// Coor_Elem writes to filecsv, which was set when the file was picked.
			Ylevel ylevel = new Ylevel();
			ylevel.main();

			Dxf_Proud dxfProud = new Dxf_Proud();
			dxfProud.main();

			Coor_Elem coorElem = new Coor_Elem();
			coorElem.main();

			
		}

		if (e.getSource() == button[2]) {
			menuFileExit();
		}

	}

	public void menuFileExit() {
		System.exit(0);
	}
}
