//Y向分层（层高）
public class Ylevel {
    //左侧分层数目
    static int lh2;
    static int lm2;  //右侧分层数目
    static int lhms;    //左侧分层起始坐标小于右侧时为1，否则为0
    //每层坐标
    static float[] yhp;
    /**
     * ymp holds the right-side boundary Y values in the order main() builds them; only the first
     * lm2 entries are meaningful.
     */
    static float[] ymp;
    //每层中部坐标
    static float[] yhp1;
    /**
     * main() fills lh2-1 and lm2-1 midpoints here, except that the unification step can prepend
     * fymax0 as entry 0.
     */
    static float[] ymp1;
    //该层内部扫描横线位于哪个层
    static int[] nyph1;
    /**
     * Zone id (elemz) of the element that starts each boundary entry, parallel to yhp and ymp; a
     * boundary inserted at fymax0 gets zone 0.
     */
    static int[] nypm1;
    //以下为函数内应用变量
    private int leftNodeCount;
    /**
     * The counts set by main() equal the number of filled entries in the matching 300-slot buffer,
     * and 300 is a hard limit: a 301st match throws ArrayIndexOutOfBoundsException.
     */
    private int rightNodeCount;
    private int leftElemCount;
    private int rightElemCount;
    //左侧节点序号
    private int[] leftNodeIds = new int[300];
    //右侧节点序号
    private int[] rightNodeIds = new int[300];
    //左侧单元序号
    private int[] leftElemIds;
    //左侧单元区号
    private int[] leftElemZones;
    //右侧单元序号
    private int[] rightElemIds;
    //右侧单元区号
    private int[] rightElemZones;
    //左侧节点坐标
    private float[] leftNodeY = new float[300];
    //右侧节点坐标
    private float[] rightNodeY = new float[300];
    //左侧单元坐标
    private float[] leftElemY;
    //右侧单元坐标
    private float[] rightElemY;
    //左侧单元中心坐标
    private float[] leftElemCenterY;
    //右侧单元中心坐标
    private float[] rightElemCenterY;
    //左侧坐标
    private float[] leftNodeX = new float[300];
    //右侧坐标
    private float[] rightNodeX = new float[300];
    //单元节点坐标
    private float[][] elemNodeX;
    /**
     * Both arrays are indexed [element][corner]: row l holds the coordinates of
     * FileRead.element[l]'s four node ids, in the same slot order as the element's id list.
     */
    private float[][] elemNodeY;

    /**
     * Allocates the fixed-capacity buffers. The static layer arrays are replaced on every
     * construction, so results left by an earlier instance's main() are discarded. The 300-slot
     * node buffers are allocated at their field declarations instead.
     */
    Ylevel() {
        //初始化变量
        leftElemIds = new int[300];
        leftElemZones = new int[300];
        leftElemCenterY = new float[300];
        leftElemY = new float[300];
        rightElemY = new float[300];
        yhp = new float[300];
        ymp = new float[300];
        rightElemIds = new int[300];
        rightElemZones = new int[300];
        yhp1 = new float[300];
        ymp1 = new float[300];
        nyph1 = new int[300];
        nypm1 = new int[300];
        rightElemCenterY = new float[300];
        // The 40000 rows bound numel; an element index at or beyond 40000 throws
        // ArrayIndexOutOfBoundsException in the first loop of main().
        elemNodeX = new float[40000][4];
        elemNodeY=new float[40000][4];
    }

    //主函数
    void main() {
        //确定左右两侧每个单元四点坐标
        for (int l = 0; l < FileRead.numel; l++) {           //恢复每个单元4节点坐标数据
            // For each element this searches every node, so the cost is numel × numnp. Because of
            // the else-if chain, one node fills at most one corner slot, and a corner whose id is
            // never found keeps whatever the slot held before (0 on a fresh instance).
            for (int j = 0; j < FileRead.numnp; j++) {
                if (FileRead.nodep[j] == FileRead.element[l][0]) {
                    elemNodeX[l][0] = FileRead.node[j][0];
                    elemNodeY[l][0] = FileRead.node[j][1];
                } else if (FileRead.nodep[j] == FileRead.element[l][1]) {
                    elemNodeX[l][1] = FileRead.node[j][0];
                    elemNodeY[l][1] = FileRead.node[j][1];
                } else if (FileRead.nodep[j] == FileRead.element[l][2]) {
                    elemNodeX[l][2] = FileRead.node[j][0];
                    elemNodeY[l][2] = FileRead.node[j][1];
                } else if (FileRead.nodep[j] == FileRead.element[l][3]) {
                    elemNodeX[l][3] = FileRead.node[j][0];
                    elemNodeY[l][3] = FileRead.node[j][1];
                }
            }
        }

        //确定左侧（位于指定的左侧分层Y坐标区间）节点序号和坐标
        int k = -1;
        // k is the last filled index, so each count is k + 1. It is reset to -1 before every
        // collection pass.
        for (int m = 0; m < FileRead.numnp; m++) {
            // A node is on the left edge when its X is within 0.05 of fxmin0 and its Y lies in the
            // inclusive band [fymin0, fymax0]. Id, Y and X go into three parallel arrays that must
            // always be permuted together.
            if ((FileRead.node[m][0] == FileRead.fxmin0 || Math.abs(FileRead.node[m][0] - FileRead.fxmin0) < 0.05)
                    && (FileRead.node[m][1] <= FileRead.fymax0) && (FileRead.node[m][1] >= FileRead.fymin0)) {
                k++;
                leftNodeIds[k] = FileRead.nodep[m];
                leftNodeY[k] = FileRead.node[m][1];
                leftNodeX[k] = FileRead.node[m][0];
            }
        }
        leftNodeCount = k + 1;//左侧节点数目

        //按节点Y坐标递减对节点序号和坐标排序
        for (int i = 0; i < leftNodeCount; i++) {
            // The exchange sort trades slot i with any later or earlier slot holding a smaller Y.
            // Traced on Y values 1, 3, 2, it gives 3, 1, 2 after i = 1 and 3, 2, 1 after i = 2,
            // with ids and X moving alongside.
            float yyy = leftNodeY[i];
            int d = i;
            for (int j = 0; j < leftNodeCount; j++) {
                if (leftNodeY[j] < yyy) {
                    float sxc1 = leftNodeY[j];
                    int snc1 = leftNodeIds[j];
                    float vxc1 = leftNodeX[j];
                    d = j;
                    float sxc2 = leftNodeY[i];
                    int snc2 = leftNodeIds[i];
                    float vxc2 = leftNodeX[i];
                    leftNodeY[i] = sxc1;
                    leftNodeIds[i] = snc1;
                    leftNodeX[i] = vxc1;
                    leftNodeY[d] = sxc2;
                    leftNodeIds[d] = snc2;
                    leftNodeX[d] = vxc2;
                    yyy = leftNodeY[j];
                }
            }
        }

        //确定左侧扫描线和左侧每个单元的交界线（即左侧封头和筒节连接处）对应的单元序号和坐标
        k = -1;
        // This pairs each sorted edge node with qualifying elements: only elemp codes 1, 3, 9 or
        // 19 with pkou of at least 3 are considered. Corner matching uses exact float equality,
        // which works because both sides were copied from the same FileRead.node entries.
        for (int i = 0; i < leftNodeCount; i++) {
            for (int l = 0; l < FileRead.numel; l++) {
                int nqqq1 = 0;
                int nqqq2 = 0;
                if ((FileRead.elemp[l] == 1 || FileRead.elemp[l] == 3 || FileRead.elemp[l] == 9
                        || FileRead.elemp[l] == 19) && (FileRead.pkou[l] >= 3)) {
                    // At the top and bottom edge nodes, one shared corner is enough. Between them,
                    // an element must hold both node i and node i+1, that is, the edge segment
                    // down to the next node. As a result, the bottom node records the element
                    // below the second-to-last node a second time, with the bottom node's Y, and
                    // the two entries share a centre Y.
                    if (i == 0 || i == (leftNodeCount - 1)) {
                        if ((leftNodeX[i] == elemNodeX[l][0] && leftNodeY[i] == elemNodeY[l][0])
                                || (leftNodeX[i] == elemNodeX[l][1] && leftNodeY[i] == elemNodeY[l][1])
                                || (leftNodeX[i] == elemNodeX[l][2] && leftNodeY[i] == elemNodeY[l][2])
                                || (leftNodeX[i] == elemNodeX[l][3] && leftNodeY[i] == elemNodeY[l][3])) {
                            float sxc1 = (elemNodeX[l][0] + elemNodeX[l][1] + elemNodeX[l][2] + elemNodeX[l][3]) / 4.0f;
                            float syc1 = (elemNodeY[l][0] + elemNodeY[l][1] + elemNodeY[l][2] + elemNodeY[l][3]) / 4.0f;
                            // The centroid X test keeps only elements lying to the right of the
                            // left edge line, so elements on the outer side of fxmin0 are ignored.
                            if (sxc1 > FileRead.fxmin0) {
                                k++;
                                leftElemIds[k] = FileRead.elemn[l];
                                leftElemZones[k] = FileRead.elemz[l];
                                leftElemCenterY[k] = syc1;
                                leftElemY[k] = leftNodeY[i];
                            }
                        }
                    } else {
                        if ((leftNodeX[i] == elemNodeX[l][0] && leftNodeY[i] == elemNodeY[l][0])
                                || (leftNodeX[i] == elemNodeX[l][1] && leftNodeY[i] == elemNodeY[l][1])
                                || (leftNodeX[i] == elemNodeX[l][2] && leftNodeY[i] == elemNodeY[l][2])
                                || (leftNodeX[i] == elemNodeX[l][3] && leftNodeY[i] == elemNodeY[l][3])) {
                            nqqq1 = 1;
                        }
                        if ((leftNodeX[i + 1] == elemNodeX[l][0] && leftNodeY[i + 1] == elemNodeY[l][0])
                                || (leftNodeX[i + 1] == elemNodeX[l][1] && leftNodeY[i + 1] == elemNodeY[l][1])
                                || (leftNodeX[i + 1] == elemNodeX[l][2] && leftNodeY[i + 1] == elemNodeY[l][2])
                                || (leftNodeX[i + 1] == elemNodeX[l][3] && leftNodeY[i + 1] == elemNodeY[l][3])) {
                            nqqq2 = 1;
                        }
                        // The element is recorded only when both ends of the segment are its
                        // corners.
                        if (nqqq1 == 1 && nqqq2 == 1) {
                            float sxc1 = (elemNodeX[l][0] + elemNodeX[l][1] + elemNodeX[l][2] + elemNodeX[l][3]) / 4.0f;
                            float syc1 = (elemNodeY[l][0] + elemNodeY[l][1] + elemNodeY[l][2] + elemNodeY[l][3]) / 4.0f;
                            if (sxc1 > FileRead.fxmin0) {
                                k++;
                                leftElemIds[k] = FileRead.elemn[l];
                                leftElemZones[k] = FileRead.elemz[l];
                                leftElemCenterY[k] = syc1;
                                // Node i is the upper end of the segment, because nodes are sorted
                                // by descending Y.
                                leftElemY[k] = leftNodeY[i];
                            }
                        }
                    }
                }
            }
        }
        leftElemCount = k + 1;//左侧&筒节封头单元数目

        //按扫描线单元中心Y坐标进行递减排序
        for (int i = 0; i < leftElemCount; i++) {
            // This uses the same exchange pattern as the node sort, now keyed on centre Y and
            // carrying four parallel arrays: node Y, centre Y, id and zone.
            float yyy = leftElemCenterY[i];
            for (int j = 0; j < leftElemCount; j++) {
                if (leftElemCenterY[j] < yyy) {
                    float syc1 = leftElemY[j];
                    float vyc1 = leftElemCenterY[j];
                    int snc1 = leftElemIds[j];
                    int vnc1 = leftElemZones[j];
                    int d = j;
                    float syc2 = leftElemY[i];
                    float vyc2 = leftElemCenterY[i];
                    int snc2 = leftElemIds[i];
                    int vnc2 = leftElemZones[i];
                    leftElemY[i] = syc1;
                    leftElemCenterY[i] = vyc1;
                    leftElemIds[i] = snc1;
                    leftElemZones[i] = vnc1;
                    leftElemY[d] = syc2;
                    leftElemCenterY[d] = vyc2;
                    leftElemIds[d] = snc2;
                    leftElemZones[d] = vnc2;
                    yyy = leftElemCenterY[j];
                }
            }
        }
        // This is a tie-break pass for entries sharing a centre Y, such as the bottom-node
        // duplicate. Traced on two such entries with node Y 3 and 5, in either starting order, the
        // pair ends as 5 then 3, so the bottom node's copy comes last.
        for (int i = 0; i < leftElemCount; i++) {
            float yyy = leftElemCenterY[i];
            float syc1 = leftElemY[i];
            for (int j = 0; j < leftElemCount; j++) {
                if (leftElemCenterY[j] == yyy) {
                    if (leftElemY[j] < syc1) {
                        syc1 = leftElemY[j];
                        float vyc1 = leftElemCenterY[j];
                        int snc1 = leftElemIds[j];
                        int vnc1 = leftElemZones[j];
                        int d = j;
                        float syc2 = leftElemY[i];
                        float vyc2 = leftElemCenterY[i];
                        int snc2 = leftElemIds[i];
                        int vnc2 = leftElemZones[i];
                        leftElemY[i] = syc1;
                        leftElemCenterY[i] = vyc1;
                        leftElemIds[i] = snc1;
                        leftElemZones[i] = vnc1;
                        leftElemY[d] = syc2;
                        leftElemCenterY[d] = vyc2;
                        leftElemIds[d] = snc2;
                        leftElemZones[d] = vnc2;
                        yyy = leftElemCenterY[j];
                    }
                }
            }
        }

        //确定左侧不同分区对应的左侧分层起始统一纵坐标和分区号
        k = -1;
        // The boundary list takes the first entry, the last entry, and each entry whose zone
        // differs from the one before it. For example, zones 2, 2, 5, 5 at node Y 10, 9, 8, 7 give
        // yhp 10, 8, 7 with nyph1 2, 5, 5 and lh2 = 3. A single element gives one entry, and no
        // elements give lh2 = 0.
        for (int i = 0; i < leftElemCount; i++) {
            if (i == 0 || i == (leftElemCount - 1)) {
                k++;
                yhp[k] = leftElemY[i];
                nyph1[k] = leftElemZones[i];
            } else {
                if (leftElemZones[i] != leftElemZones[i - 1]) {
                    k++;
                    yhp[k] = leftElemY[i];
                    nyph1[k] = leftElemZones[i];
                }
            }
        }
        lh2 = k + 1;//左侧分层数目

        //确定左侧分层每层的中部位置值
        for (int i = 1; i < lh2; i++) {
            // Each value is the midpoint of a consecutive boundary pair, giving lh2-1 values; with
            // the example above, yhp1 becomes 9 and 7.5.
            yhp1[i - 1] = (yhp[i - 1] + yhp[i]) / 2;
        }

        //-----------------------------------------------------------------------------------------------------------
        //确定右侧（位于指定的右侧分层Y坐标区间）节点序号和坐标
        k = -1;
        // The right side repeats every left-side step against fxmax0, with the same 0.05 tolerance
        // and Y band, writing to the right-side buffers.
        for (int m = 0; m < FileRead.numnp; m++) {
            if ((FileRead.node[m][0] == FileRead.fxmax0 || Math.abs(FileRead.node[m][0] - FileRead.fxmax0) < 0.05)
                    && (FileRead.node[m][1] <= FileRead.fymax0) && (FileRead.node[m][1] >= FileRead.fymin0)) {
                k++;
                rightNodeIds[k] = FileRead.nodep[m];
                rightNodeY[k] = FileRead.node[m][1];
                rightNodeX[k] = FileRead.node[m][0];
            }
        }
        rightNodeCount = k + 1;//右侧节点数目

        //按节点Y坐标递减对节点序号和坐标排序
        for (int i = 0; i < rightNodeCount; i++) {
            float yyy = rightNodeY[i];
            for (int j = 0; j < rightNodeCount; j++) {
                if (rightNodeY[j] < yyy) {
                    float sxc1 = rightNodeY[j];
                    int snc1 = rightNodeIds[j];
                    float vxc1 = rightNodeX[j];
                    int d = j;
                    float sxc2 = rightNodeY[i];
                    int snc2 = rightNodeIds[i];
                    float vxc2 = rightNodeX[i];
                    rightNodeY[i] = sxc1;
                    rightNodeIds[i] = snc1;
                    rightNodeX[i] = vxc1;
                    rightNodeY[d] = sxc2;
                    rightNodeIds[d] = snc2;
                    rightNodeX[d] = vxc2;
                    yyy = rightNodeY[j];
                }
            }
        }

        //确定右侧扫描线和右侧每个单元的交界线（即右侧封头和筒节连接处）对应的单元序号和坐标
        k = -1;
        for (int i = 0; i < rightNodeCount; i++) {
            for (int l = 0; l < FileRead.numel; l++) {
                int nqqq1 = 0, nqqq2 = 0;
                if ((FileRead.elemp[l] == 1 || FileRead.elemp[l] == 3 || FileRead.elemp[l] == 9
                        || FileRead.elemp[l] == 19) && (FileRead.pkou[l] >= 3)) {
                    if (i == 0 || i == (rightNodeCount - 1)) {
                        if ((rightNodeX[i] == elemNodeX[l][0] && rightNodeY[i] == elemNodeY[l][0])
                                || (rightNodeX[i] == elemNodeX[l][1] && rightNodeY[i] == elemNodeY[l][1])
                                || (rightNodeX[i] == elemNodeX[l][2] && rightNodeY[i] == elemNodeY[l][2])
                                || (rightNodeX[i] == elemNodeX[l][3] && rightNodeY[i] == elemNodeY[l][3])) {
                            // This mirrors the left test: the centroid must lie left of fxmax0,
                            // that is, inside the right edge line.
                            float sxc1 = (elemNodeX[l][0] + elemNodeX[l][1] + elemNodeX[l][2] + elemNodeX[l][3]) / 4;
                            float syc1 = (elemNodeY[l][0] + elemNodeY[l][1] + elemNodeY[l][2] + elemNodeY[l][3]) / 4;
                            if (sxc1 < FileRead.fxmax0) {
                                k++;
                                rightElemIds[k] = FileRead.elemn[l];
                                rightElemZones[k] = FileRead.elemz[l];
                                rightElemCenterY[k] = syc1;
                                rightElemY[k] = rightNodeY[i];
                            }
                        }
                    } else {
                        if ((rightNodeX[i] == elemNodeX[l][0] && rightNodeY[i] == elemNodeY[l][0])
                                || (rightNodeX[i] == elemNodeX[l][1] && rightNodeY[i] == elemNodeY[l][1])
                                || (rightNodeX[i] == elemNodeX[l][2] && rightNodeY[i] == elemNodeY[l][2])
                                || (rightNodeX[i] == elemNodeX[l][3] && rightNodeY[i] == elemNodeY[l][3])) {
                            nqqq1 = 1;
                        }
                        if ((rightNodeX[i + 1] == elemNodeX[l][0] && rightNodeY[i + 1] == elemNodeY[l][0])
                                || (rightNodeX[i + 1] == elemNodeX[l][1] && rightNodeY[i + 1] == elemNodeY[l][1])
                                || (rightNodeX[i + 1] == elemNodeX[l][2] && rightNodeY[i + 1] == elemNodeY[l][2])
                                || (rightNodeX[i + 1] == elemNodeX[l][3] && rightNodeY[i + 1] == elemNodeY[l][3])) {
                            nqqq2 = 1;
                        }
                        if (nqqq1 == 1 && nqqq2 == 1) {
                            float sxc1 = (elemNodeX[l][0] + elemNodeX[l][1] + elemNodeX[l][2] + elemNodeX[l][3]) / 4;
                            float syc1 = (elemNodeY[l][0] + elemNodeY[l][1] + elemNodeY[l][2] + elemNodeY[l][3]) / 4;
                            if (sxc1 < FileRead.fxmax0) {
                                k++;
                                rightElemIds[k] = FileRead.elemn[l];
                                rightElemZones[k] = FileRead.elemz[l];
                                rightElemCenterY[k] = syc1;
                                rightElemY[k] = rightNodeY[i];
                            }
                        }
                    }
                }
            }
        }
        rightElemCount = k + 1;//右侧&筒节封头单元数目

        //按扫描线单元中心Y坐标进行递减排序
        for (int i = 0; i < rightElemCount; i++) {
            // The ordering and tie-break are the same as on the left, so the bottom node's
            // duplicate again ends last among equal centre Y values.
            float yyy = rightElemCenterY[i];
            for (int j = 0; j < rightElemCount; j++) {
                if (rightElemCenterY[j] < yyy) {
                    float syc1 = rightElemY[j];
                    float vyc1 = rightElemCenterY[j];
                    int snc1 = rightElemIds[j];
                    int vnc1 = rightElemZones[j];
                    int d = j;
                    float syc2 = rightElemY[i];
                    float vyc2 = rightElemCenterY[i];
                    int snc2 = rightElemIds[i];
                    int vnc2 = rightElemZones[i];
                    rightElemY[i] = syc1;
                    rightElemCenterY[i] = vyc1;
                    rightElemIds[i] = snc1;
                    rightElemZones[i] = vnc1;
                    rightElemY[d] = syc2;
                    rightElemCenterY[d] = vyc2;
                    rightElemIds[d] = snc2;
                    rightElemZones[d] = vnc2;
                    yyy = rightElemCenterY[j];
                }
            }
        }
        for (int i = 0; i < rightElemCount; i++) {
            float yyy = rightElemCenterY[i];
            float syc1 = rightElemY[i];
            for (int j = 0; j < rightElemCount; j++) {
                if (rightElemCenterY[j] == yyy) {
                    if (rightElemY[j] < syc1) {
                        syc1 = rightElemY[j];
                        float vyc1 = rightElemCenterY[j];
                        int snc1 = rightElemIds[j];
                        int vnc1 = rightElemZones[j];
                        int d = j;
                        float syc2 = rightElemY[i];
                        float vyc2 = rightElemCenterY[i];
                        int snc2 = rightElemIds[i];
                        int vnc2 = rightElemZones[i];
                        rightElemY[i] = syc1;
                        rightElemCenterY[i] = vyc1;
                        rightElemIds[i] = snc1;
                        rightElemZones[i] = vnc1;
                        rightElemY[d] = syc2;
                        rightElemCenterY[d] = vyc2;
                        rightElemIds[d] = snc2;
                        rightElemZones[d] = vnc2;
                        yyy = rightElemCenterY[j];
                    }
                }
            }
        }

        //确定右侧不同分区对应的右侧分层起始统一纵坐标和分区号
        k = -1;
        // This builds ymp and nypm1 exactly like yhp and nyph1, giving lm2 boundaries for the
        // right edge.
        for (int i = 0; i < rightElemCount; i++) {
            if (i == 0 || i == (rightElemCount - 1)) {
                k++;
                ymp[k] = rightElemY[i];
                nypm1[k] = rightElemZones[i];
            } else {
                if (rightElemZones[i] != rightElemZones[i - 1]) {
                    k++;
                    ymp[k] = rightElemY[i];
                    nypm1[k] = rightElemZones[i];
                }
            }
        }
        lm2 = k + 1;//右侧分层数目

        // 确定右侧分层每层的中部位置值
        for (int i = 1; i < lm2; i++) {
            ymp1[i - 1] = (ymp[i - 1] + ymp[i]) / 2;
        }

        //判定分层是否统一，如不统一，则进行统一化
        lhms = 0;
        // This compares the two top boundaries. When a side found no elements, its entry 0 is
        // whatever the array already held, which is 0 on a fresh instance.
        if (yhp[0] < ymp[0]) {
            lhms = 1;
        }
        // When the side chosen by lhms does not start at fymax0, fymax0 is prepended to it with
        // zone 0 and that count grows by one. For example, fymax0 = 100, yhp[0] = 80 and ymp[0] =
        // 90 give lhms = 1, and ymp becomes 100, 90, … with lm2 one larger. Because of the
        // else-if, at most one side is extended per call.
        if (FileRead.fymax0 > ymp[0] && lhms == 1) {
            lm2 = lm2 + 1;
            // Entries shift up by one starting from the back, so nothing is overwritten. The loop
            // starts at the new count, so it also writes one slot past the last used entry, which
            // needs the new lm2 to stay below 300.
            for (int i = lm2; i > 0; i--) {
                ymp[i] = ymp[i - 1];
                nypm1[i] = nypm1[i - 1];
                ymp1[i] = ymp1[i - 1];
            }
            ymp[0] = FileRead.fymax0;
            nypm1[0] = 0;
            // Entry 0 of the midpoint array is set to fymax0 itself rather than to an average, and
            // the old midpoints move up one slot.
            ymp1[0] = FileRead.fymax0;
        } else if (FileRead.fymax0 > yhp[0] && lhms == 0) {
            lh2 = lh2 + 1;
            // This is the same back-to-front shift on the left arrays; the new lh2 must stay below
            // 300.
            for (int i = lh2; i > 0; i--) {
                yhp[i] = yhp[i - 1];
                nyph1[i] = nyph1[i - 1];
                yhp1[i] = yhp1[i - 1];
            }
            yhp[0] = FileRead.fymax0;
            nyph1[0] = 0;
            yhp1[0] = FileRead.fymax0;
        }
    }
}
