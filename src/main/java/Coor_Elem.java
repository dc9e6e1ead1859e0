/*
 * Rebuilds, for each node read by FileRead, the list of elements that use it, and writes those
 * lists to a CSV file. main copies element numbers, corner nodes and node ids from FileRead's
 * static arrays into local arrays. It then scans every element for each node and writes one line
 * per node to Dat_Dxf_2013.filecsv. FileRead must have loaded the mesh, and the CSV path must be
 * set, before main runs.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class Coor_Elem {
	private int[] elemNo = new int[40000];
	private int[] elemZone = new int[40000];
	private int[] elemNode1 = new int[40000];
	private int[] elemNode2 = new int[40000];
	private int[] elemNode3 = new int[40000];
	private int[] elemNode4 = new int[40000];
	@SuppressWarnings("unused")
	private int[] elemProp = new int[40000];
	@SuppressWarnings("unused")
	private int[] nodeNum = new int[40000];
	/**
	 * Row i lists the numbers of the elements touching node i, in element order; each row has room
	 * for 20 entries.
	 */
	private int[][] nodeElems = new int[40000][20];
	private int[] nodeElemCount = new int[40000];
	private int[] nodeId = new int[40000];
	@SuppressWarnings("unused")
	private float[] nodeX = new float[40000];
	@SuppressWarnings("unused")
	private float[] nodeY = new float[40000];
	private int elemCount;
	private int nodeCount;
	private int curNodeElemCount;

	Coor_Elem() {
	}

	void main() {
		int i, k, l, kmax;
		elemCount = FileRead.numel;
		for (i = 0; i < elemCount; i++) {
			elemNo[i] = FileRead.elemn[i];
			elemZone[i] = FileRead.elemz[i];
			elemNode1[i] = FileRead.element[i][0];
			elemNode2[i] = FileRead.element[i][1];
			elemNode3[i] = FileRead.element[i][2];
			elemNode4[i] = FileRead.element[i][3];
			elemProp[i] = FileRead.elemp[i];
			nodeNum[i] = FileRead.pkou[i];
		}
		nodeCount = FileRead.numnp;
		for (i = 0; i < nodeCount; i++) {
			nodeId[i] = FileRead.nodep[i];
			nodeX[i] = FileRead.node[i][0];
			nodeY[i] = FileRead.node[i][1];
		}
		kmax = 0;
		for (i = 0; i < nodeCount; i++) {
			// k is the last filled slot, so -1 means none yet. A node listed twice in one element
			// is counted once, because the four tests share a single or.
			k = -1;
			for (l = 0; l < elemCount; l++) {
				if (nodeId[i] == elemNode1[l] || nodeId[i] == elemNode2[l]
						|| nodeId[i] == elemNode3[l]
						|| nodeId[i] == elemNode4[l]) {
					k++;
					nodeElems[i][k] = elemNo[l];
					nodeElemCount[i] = k + 1;
					if (kmax < nodeElemCount[i]) {
						kmax = nodeElemCount[i];
					}
				}
			}
		}
		try {
			FileOutputStream fos = new FileOutputStream(Dat_Dxf_2013.filecsv);
			OutputStreamWriter out = new OutputStreamWriter(fos, "SJIS");
			PrintWriter pw = new PrintWriter(out);

			// Each line holds the node id, the element count, then the element numbers: node 5
			// used by elements 3 and 8 gives 5,2,3,8. A node with a count of zero writes no line.
			for (i = 0; i < nodeCount; i++) {
				curNodeElemCount = nodeElemCount[i];
				for (l = 0; l < curNodeElemCount; l++) {
					if (curNodeElemCount == 1) {
						pw.printf("%d,%d,%d%n", nodeId[i], curNodeElemCount,
						        nodeElems[i][l]);
					} else if (l == 0) {
						pw.printf("%d,%d,%d", nodeId[i], curNodeElemCount,
								nodeElems[i][l]);
					} else if (l == curNodeElemCount - 1) {
						pw.printf(",%d%n", nodeElems[i][l]);
					} else {
						pw.printf(",%d", nodeElems[i][l]);
					}
				}
			}
			pw.close();
		} catch (IOException e) {
			System.out.println("入出力エラーです");
		}
	}
}
